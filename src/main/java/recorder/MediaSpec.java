/*
 * Immutable wrapper holding the video specification that the encoder setup reads.
 */
package recorder;

/** The recorder's media spec as the encoder sees it. */
public final class MediaSpec {
    public final VideoSpecification videoSpec;

    public MediaSpec(VideoSpecification videoSpec) {
        this.videoSpec = videoSpec;
    }
}
