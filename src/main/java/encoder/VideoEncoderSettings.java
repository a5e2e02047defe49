/*
 * Immutable video encoder settings, copied from a builder and turned into the MediaFormat that a
 * VideoEncoder configures its codec with. toMediaFormat always writes the size, color format, bit
 * rate, frame and capture rates and key-frame interval. It adds the profile and color keys only
 * when they carry a value.
 */
package encoder;

import android.media.MediaFormat;
import android.util.Size;

/** The settings of a video encoder; the key-frame interval is in seconds. */
public final class VideoEncoderSettings implements EncoderConfig {
    public final String mimeType;
    public final int profile;
    public final app.adapter.ClockSource inputClock;
    public final Size resolution;
    public final int colorFormat;
    public final ColorDataSpace dataSpace;
    public final int frameRate;
    public final int captureFrameRate;
    public final int keyFrameInterval;
    public final int bitrate;

    /**
     * Copies every builder field as it stands, so later changes to the builder leave this object
     * alone; nothing is checked here, so a null resolution fails only in toMediaFormat.
     */
    VideoEncoderSettings(VideoEncoderSettingsBuilder builder) {
        mimeType = builder.mimeType;
        profile = builder.profile;
        inputClock = builder.inputClock;
        resolution = builder.resolution;
        colorFormat = builder.colorFormat;
        dataSpace = builder.dataSpace;
        frameRate = builder.frameRate;
        captureFrameRate = builder.captureFrameRate;
        keyFrameInterval = builder.keyFrameInterval;
        bitrate = builder.bitrate;
    }

    @Override
    public MediaFormat toMediaFormat() {
        // A 1920x1080 resolution, for example, gives a 1920 by 1080 format for the MIME type.
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, resolution.getWidth(), resolution.getHeight());
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_CAPTURE_RATE, captureFrameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, keyFrameInterval);
        // Profile 0 means none, so the profile key is left out of the format entirely.
        if (profile != 0) {
            format.setInteger(MediaFormat.KEY_PROFILE, profile);
        }
        // An UNSPECIFIED data space writes no color keys; any other data space writes standard,
        // transfer and range together.
        if (dataSpace != ColorDataSpace.UNSPECIFIED) {
            format.setInteger(MediaFormat.KEY_COLOR_STANDARD, dataSpace.standard);
            format.setInteger(MediaFormat.KEY_COLOR_TRANSFER, dataSpace.transfer);
            format.setInteger(MediaFormat.KEY_COLOR_RANGE, dataSpace.range);
        }
        return format;
    }
}
