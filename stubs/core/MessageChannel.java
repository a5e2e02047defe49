// Flutter engine stand-in: the basic message channel under the name the webview callbacks use.
package core;

public class MessageChannel extends messaging.MessageChannel {
    public MessageChannel(messaging.Messenger messenger, String name, messaging.MessageCodec codec, Object taskQueue, int kind) {
        super(messenger, name, codec, taskQueue, kind);
    }
}
