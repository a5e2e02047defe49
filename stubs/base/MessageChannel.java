// Flutter engine stand-in: the basic message channel under the name the recorder channels use.
package base;

import plugin.BinaryMessenger;

public class MessageChannel extends messaging.MessageChannel {
    public MessageChannel(c6.f_2 messenger, String name, plugin.MessageCodec codec, Object taskQueue, int kind) {
        super(messenger, name, codec, taskQueue, kind);
    }

    public void setHandler(BinaryMessenger.Handler handler) {
        setMessageHandler(handler);
    }
}
