package futures;

/** Starts the work that completes a future through the given completer; returns a label for the future. */
public interface FutureResolver {
    Object attachCompleter(StreamVisitor completer);
}
