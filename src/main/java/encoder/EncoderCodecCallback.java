/*
 * Links a codec callback to the VideoEncoder that owns it; the class only holds that reference.
 */
package encoder;

/** The codec callback of an encoder session. */
public final class EncoderCodecCallback {
    public final VideoEncoder owner;

    public EncoderCodecCallback(VideoEncoder owner) {
        this.owner = owner;
    }
}
