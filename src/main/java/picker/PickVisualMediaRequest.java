package picker;

/** What a visual media picker is asked for. */
public interface PickVisualMediaRequest {
}
