// Flutter engine stand-in: the event sink the engine hands a stream handler. Each event goes to the Dart side through the
// messenger on the channel's name, as [event], [code, message, details], or null for the end of the stream.
package c6;

import java.util.Arrays;
import java.util.Collections;

import plugin.BinaryMessenger;

public final class h_2 implements g_2 {
    private final BinaryMessenger messenger;
    private final String name;

    public h_2(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /**
     * Unlike Flutter's event sink, events after endOfStream are still sent here rather than
     * dropped.
     */
    @Override
    public void success(Object event) {
        messenger.send(name, Collections.singletonList(event), null);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        messenger.send(name, Arrays.asList(errorCode, errorMessage, errorDetails), null);
    }

    @Override
    public void endOfStream() {
        messenger.send(name, null, null);
    }
}
