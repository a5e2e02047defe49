/*
 * Mutable holder whose public fields are set one by one and then frozen into a
 * VideoEncoderSettings by build.
 */
package encoder;

import android.util.Size;

/** Collects the settings of a video encoder; profile 0 means none. */
public final class VideoEncoderSettingsBuilder {
    public String mimeType;
    public int profile;
    public app.adapter.ClockSource inputClock;
    public Size resolution;
    public int colorFormat;
    public ColorDataSpace dataSpace;
    public int frameRate;
    public int captureFrameRate;
    public int keyFrameInterval;
    public int bitrate;

    /**
     * Each call makes a new settings object from the current fields, so the builder can be changed
     * and built again.
     */
    public VideoEncoderSettings build() {
        return new VideoEncoderSettings(this);
    }
}
