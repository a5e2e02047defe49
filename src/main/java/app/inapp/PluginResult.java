/*
 * Callback through which native code answers one call from the Dart side.
 */
package app.inapp;

/** The answer to a call from the Dart side. */
public interface PluginResult {
    void success(Object result);
}
