package loading;

/** Loads a video resource. */
public interface ResourceLoader {
}
