package encoder;

/** The codec callback of an encoder session. */
public final class EncoderCallbackWrapper {
    public final VideoEncoderSession owner;

    public EncoderCallbackWrapper(VideoEncoderSession owner) {
        this.owner = owner;
    }
}
