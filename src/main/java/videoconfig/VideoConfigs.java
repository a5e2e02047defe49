/*
 * Two static steps: resolveMimeInfo picks the codec, preferring the camera's own profile, and
 * resolve turns a codec, size and frame rate into encoder settings scaled from a base.
 */
package videoconfig;

import android.hardware.camera2.params.DynamicRangeProfiles;
import android.media.MediaCodecInfo;
import android.util.Range;
import android.util.Size;

import app.adapter.ClockSource;
import encoder.ColorDataSpace;
import encoder.VideoEncoderSettings;
import encoder.VideoEncoderSettingsBuilder;

/** Resolves a recording's video codec and encoder settings. */
public final class VideoConfigs {
    private VideoConfigs() {
    }

    /** The camera's SDR encoder profile serves SDR; otherwise AVC with no profile. */
    public static MimeInfo resolveMimeInfo(long dynamicRange, recorder.MediaSpec config, app.adapter.VideoEncoderProfile capabilities) {
        // Any range other than STANDARD, or a missing camera profile, falls through to AVC.
        if (capabilities != null && dynamicRange == DynamicRangeProfiles.STANDARD) {
            return new MimeInfo(capabilities.mimeType, capabilities);
        }
        return new MimeInfo("video/avc", null);
    }

    /**
     * Settings scaled from a base: the frame rate is the expected range's upper end, else the base's; the bitrate is
     * the base's times the size and frame-rate ratios, clamped into the spec's range.
     */
    public static VideoEncoderSettings resolve(String mimeType, int profile, ClockSource clock, recorder.VideoSpecification spec,
            Size size, Range<Integer> expectedFrameRate, int baseBitrate, int baseFrameRate, int baseWidth, int baseHeight) {
        // Only the upper end counts, so a 24-60 fps range records at 60.
        int frameRate = expectedFrameRate != null ? expectedFrameRate.getUpper() : baseFrameRate;
        // Casting the first operand to double keeps the area ratio from integer truncation;
        // 640x480 at 60 fps on a 1280x720, 30 fps base gives 307200 / 921600 × 2 ≈ 0.667.
        double scale = (double) size.getWidth() * size.getHeight() / (baseWidth * baseHeight) * frameRate / baseFrameRate;
        VideoEncoderSettingsBuilder builder = new VideoEncoderSettingsBuilder();
        builder.mimeType = mimeType;
        builder.profile = profile;
        builder.inputClock = clock;
        builder.resolution = size;
        // Frames come from an input Surface rather than from byte buffers.
        builder.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
        builder.dataSpace = ColorDataSpace.UNSPECIFIED;
        builder.frameRate = frameRate;
        builder.captureFrameRate = frameRate;
        builder.keyFrameInterval = 1;
        // The product is truncated to int before the clamp: 14000000 × 0.667 gives 9333333, which
        // a 1-10 Mbit/s range keeps.
        builder.bitrate = spec.bitrate.clamp((int) (baseBitrate * scale));
        return builder.build();
    }
}
