// Flutter engine stand-in: the one basic message channel, a named route over the messenger.
package messaging;

import plugin.BinaryMessenger;
import plugin.MessageCodec;

public class MessageChannel {
    public final BinaryMessenger messenger;
    public final String name;

    /** Messages pass as Java objects: the codec, the task queue and the kind change nothing here. */
    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue, int kind) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Handles the messages the Dart side sends on this channel; null stops handling them. */
    public void setMessageHandler(BinaryMessenger.Handler handler) {
        messenger.setMessageHandler(name, handler);
    }

    /** Sends a message to the Dart side; the reply gets its answer, null when nothing listens. */
    public void send(Object message, BinaryMessenger.Reply reply) {
        messenger.send(name, message, reply);
    }
}
