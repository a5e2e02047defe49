/*
 * Static helper that answers a PluginResult with success and the given value.
 */
package app.messages;

import app.inapp.PluginResult;

public final class ResultSender {
    private ResultSender() {
    }

    public static void send(Object value, PluginResult result) {
        result.success(value);
    }
}
