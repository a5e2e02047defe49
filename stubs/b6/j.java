// Flutter engine stand-in: the method-call result the channel hands its handler. It answers the caller once, in the method
// channel's envelope: [result] for success, [code, message, details] for an error, null for not implemented.
package b6;

import java.util.Arrays;
import java.util.Collections;

import plugin.BinaryMessenger;

public class j implements c6.r_2 {
    private final BinaryMessenger.Reply reply;
    private boolean submitted;

    public j(BinaryMessenger.Reply reply) {
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        submit(Collections.singletonList(result));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        submit(Arrays.asList(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void notImplemented() {
        submit(null);
    }

    private void submit(Object envelope) {
        synchronized (this) {
            if (submitted) {
                throw new IllegalStateException("Reply already submitted");
            }
            submitted = true;
        }
        reply.reply(envelope);
    }
}
