package picker;

/** Videos only. */
public final class VideoOnly implements PickVisualMediaRequest {
}
