package recorder;

/** The recorder's media spec as the encoder sees it. */
public final class EncoderConfig {
    public final VideoSpecification videoSpec;

    public EncoderConfig(VideoSpecification videoSpec) {
        this.videoSpec = videoSpec;
    }
}
