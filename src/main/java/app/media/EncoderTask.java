/*
 * One queued command for the encoder loop: a type constant, the frame that FRAME tasks use and the
 * uri that SETUP tasks use.
 */
package app.media;

import android.net.Uri;

/** A step of the encoder loop. type is stored as ordinal + 1: SETUP, FRAME, FINISH. */
public class EncoderTask {
    public static final int SETUP = 1;
    public static final int FRAME = 2;
    public static final int FINISH = 3;

    public final int type;
    public final VideoFrame frame;
    /** Where SETUP writes the video. */
    public final Uri target;

    public EncoderTask(int type, VideoFrame frame, Uri target) {
        this.type = type;
        this.frame = frame;
        this.target = target;
    }
}
