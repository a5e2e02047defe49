/*
 * Callback contract that receives the completer of a future being built and starts the work that
 * completes it.
 */
package futures;

import concurrency.FutureCompleter;

/** Starts the work that completes a future through the given completer; returns a label for the future. */
public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer);
}
