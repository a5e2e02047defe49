package adapters;

import concurrency.AdapterFuture;
import futures.FutureResolver;
import futures.StreamVisitor;

/** Turns a resolver into a future: the resolver gets the completer; a throw fails the future. */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    public static AdapterFuture getFuture(FutureResolver resolver) {
        StreamVisitor completer = new StreamVisitor();
        try {
            completer.future.label = resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer.future;
    }
}
