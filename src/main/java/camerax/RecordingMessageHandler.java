/*
 * Decodes one Recording call from a channel message and always replies. onMessage takes the
 * Recording from the message's first element, runs the API action that kind selects, and replies
 * with a one-element list holding null. Any Throwable, including a bad cast or an empty message,
 * becomes wrapError's three-element reply instead.
 */
package camerax;

import android.util.Log;

import androidx.camera.video.Recording;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import plugin.BinaryMessenger;

/**
 * Handles one Recording message, [recording]: case 0 closes, 1 pauses, 2 resumes, 3 stops it. Replies [null], or the
 * error reply of wrapError when the call throws.
 */
public final class RecordingMessageHandler implements BinaryMessenger.Handler {
    public final RecordingApi api;
    /**
     * 0 closes, 1 pauses and 2 resumes; every other value stops the recording, not only 3.
     */
    public final int kind;

    public RecordingMessageHandler(RecordingApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BinaryMessenger.Reply reply) {
        List<Object> answer;
        try {
            // Throws here, and the throw is caught below, when the message is not a list, is
            // empty, or has a first element that is not a Recording.
            Recording recording = (Recording) ((List<?>) message).get(0);
            switch (kind) {
                case 0:
                    api.close(recording);
                    break;
                case 1:
                    api.pause(recording);
                    break;
                case 2:
                    api.resume(recording);
                    break;
                default:
                    api.stop(recording);
            }
            // singletonList(null) gives [null], which is the success reply.
            answer = Collections.singletonList(null);
        } catch (Throwable t) {
            answer = wrapError(t);
        }
        reply.reply(answer);
    }

    /** The pigeon channels' error reply: [class name, message, cause and stack trace]. */
    public static List<Object> wrapError(Throwable t) {
        // For example, an IllegalStateException with message "x" gives [IllegalStateException,
        // java.lang.IllegalStateException: x, Cause: null, Stacktrace: ...].
        return Arrays.asList(t.getClass().getSimpleName(), t.toString(), "Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t));
    }
}
