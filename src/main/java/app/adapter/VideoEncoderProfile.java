/*
 * Immutable record of one encoder setting; the constructor stores every value unchecked, so zero
 * or negative sizes, rates and bitrates pass through as they are.
 */
package app.adapter;

/** A camera's video encoder profile: codec, profile, bitrate, frame rate and size. */
public final class VideoEncoderProfile {
    public final String mimeType;
    public final int profile;
    public final int bitrate;
    public final int frameRate;
    public final int width;
    public final int height;

    public VideoEncoderProfile(String mimeType, int profile, int bitrate, int frameRate, int width, int height) {
        this.mimeType = mimeType;
        this.profile = profile;
        this.bitrate = bitrate;
        this.frameRate = frameRate;
        this.width = width;
        this.height = height;
    }
}
