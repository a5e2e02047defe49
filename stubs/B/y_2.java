// Flutter engine stand-in: the basic message channel under its obfuscated name; R sends a message to the Dart side.
package B;

import plugin.BinaryMessenger;

public class y_2 extends messaging.MessageChannel {
    public y_2(BinaryMessenger messenger, String name, c6.n_2 codec, Object taskQueue, int kind) {
        super(messenger, name, codec, taskQueue, kind);
    }

    public void R(Object message, BinaryMessenger.Reply reply) {
        send(message, reply);
    }
}
