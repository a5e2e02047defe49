package source;

/** A player's media source. */
public interface MediaSource {
}
