// Flutter engine stand-in: the one binary messenger. The engine can't be had, so this registry carries messages, as Java
// objects, between the platform handlers registered on a channel name and a Dart side that a test or the start command plays.
package plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BinaryMessenger {
    /** Receives a message sent on a channel and answers it through the reply. */
    public interface Handler {
        void onMessage(Object message, Reply reply);
    }

    /** Takes the answer to a message; null means that no handler answered. */
    public interface Reply {
        void reply(Object reply);
    }

    private final Map<String, Handler> platformHandlers = new ConcurrentHashMap<>();
    private final Map<String, Handler> dartHandlers = new ConcurrentHashMap<>();

    /** Registers the platform handler of a channel; null removes it. */
    public void setMessageHandler(String channel, Handler handler) {
        register(platformHandlers, channel, handler);
    }

    /** Sends a message from the platform to the Dart side. */
    public void send(String channel, Object message, Reply reply) {
        deliver(dartHandlers, channel, message, reply);
    }

    /** Dart side: registers the listener of a channel; null removes it. */
    public void setDartHandler(String channel, Handler handler) {
        register(dartHandlers, channel, handler);
    }

    /** Dart side: sends a message to the platform handler of a channel. */
    public void dartSend(String channel, Object message, Reply reply) {
        deliver(platformHandlers, channel, message, reply);
    }

    private static void register(Map<String, Handler> handlers, String channel, Handler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    private static void deliver(Map<String, Handler> handlers, String channel, Object message, Reply reply) {
        Reply answer = reply != null ? reply : ignored -> { };
        Handler handler = handlers.get(channel);
        if (handler == null) {
            answer.reply(null);
        } else {
            // The handler runs at once on the sending thread, so the reply can arrive before send
            // returns; Flutter's messenger delivers messages asynchronously and replies on the
            // platform thread.
            handler.onMessage(message, answer);
        }
    }
}
