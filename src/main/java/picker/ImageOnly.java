package picker;

/** Images only. */
public final class ImageOnly implements PickVisualMediaRequest {
}
