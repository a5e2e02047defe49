// Flutter engine stand-in: the one method channel. Calls from the Dart side reach the handler with a b6.j result; a
// RuntimeException from the handler answers error "error". invokeMethod sends a call to the Dart side, its answer ignored.
package io.flutter.plugin.common;

import plugin.BinaryMessenger;

public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(c6.q_2 handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            b6.j result = new b6.j(reply);
            try {
                handler.onMethodCall((c6.o_2) message, result);
            } catch (RuntimeException e) {
                // Flutter's MethodChannel also logs the exception and sends its stack trace with
                // this error; this stub does neither.
                result.error("error", e.getMessage(), null);
            }
        });
    }

    public void invokeMethod(String method, Object arguments) {
        messenger.send(name, new c6.o_2(method, arguments), null);
    }
}
