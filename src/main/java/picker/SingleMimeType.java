package picker;

/** Media of one MIME type. */
public final class SingleMimeType implements PickVisualMediaRequest {
}
