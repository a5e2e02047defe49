/*
 * Builds an AdapterFuture by handing a new completer to a resolver, which settles the future
 * later; a synchronous throw fails it at once.
 */
package adapters;

import concurrency.AdapterFuture;
import futures.FutureResolver;
import concurrency.FutureCompleter;

/** Turns a resolver into a future: the resolver gets the completer; a throw fails the future. */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    public static AdapterFuture getFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        try {
            // The future's label is set only when attachCompleter returns normally.
            completer.future.label = resolver.attachCompleter(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return completer.future;
    }
}
