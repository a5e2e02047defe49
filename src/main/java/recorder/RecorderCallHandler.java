/*
 * Decodes one channel message as a list of arguments and runs the RecorderApi call chosen by kind.
 * It replies with a one-element list holding the result, or with the wrapped error if the call
 * throws. kind is fixed per instance, so each channel gets its own handler.
 */
package recorder;

import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import camerax.RecordingMessageHandler;
import java.util.Collections;
import java.util.List;
import plugin.BinaryMessenger;

/** Handles one Recorder channel: 0 constructor, 1 aspect ratio, 2 bit rate, 3 quality selector, 4 prepare recording. */
public class RecorderCallHandler implements BinaryMessenger.Handler {
    private final RecorderApi api;
    private final int kind;

    public RecorderCallHandler(RecorderApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void onMessage(Object message, BinaryMessenger.Reply reply) {
        List<?> args = (List<?>) message;
        // Stays null for the constructor call, so that reply is a list holding null.
        Object result = null;
        try {
            switch (kind) {
                case 0:
                    // Arguments arrive in the order identifier, aspect ratio, bit rate, quality
                    // selector.
                    api.pigeon_defaultConstructor((Long) args.get(0), (Long) args.get(1), (Long) args.get(2), (QualitySelector) args.get(3));
                    break;
                case 1:
                    result = api.getAspectRatio((Recorder) args.get(0));
                    break;
                case 2:
                    result = api.getTargetVideoEncodingBitRate((Recorder) args.get(0));
                    break;
                case 3:
                    result = api.getQualitySelector((Recorder) args.get(0));
                    break;
                // Every kind other than 0 to 3 prepares a recording, not only 4.
                default:
                    result = api.prepareRecording((Recorder) args.get(0), (String) args.get(1));
            }
        } catch (Throwable t) {
            // Any throwable, including a bad cast or a missing argument, is answered as an error
            // instead of escaping the handler.
            reply.reply(RecordingMessageHandler.wrapError(t));
            return;
        }
        // Reached only when the call returned, so each message gets exactly one reply.
        reply.reply(Collections.singletonList(result));
    }
}
