/*
 * Immutable pair; when built by resolveMimeInfo, profile is null exactly when the AVC fallback was
 * chosen.
 */
package videoconfig;

/** The video codec to record with, and the camera's encoder profile for it, or null. */
public final class MimeInfo {
    public final String mimeType;
    public final app.adapter.VideoEncoderProfile profile;

    public MimeInfo(String mimeType, app.adapter.VideoEncoderProfile profile) {
        this.mimeType = mimeType;
        this.profile = profile;
    }
}
