/*
 * Stores a future's completer in a video encoder session, in the slot that kind picks, and returns
 * a label naming that future and the session.
 */
package recorder;

/** Kind 0 takes the session's ready completer, kind 1 its release completer. */
public final class SessionFutureTask implements futures.FutureResolver {
    public final pipeline.VideoEncoderSession session;
    public final int kind;

    public SessionFutureTask(pipeline.VideoEncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(concurrency.FutureCompleter completer) {
        if (kind == 0) {
            session.readyCompleter = completer;
            return "ReadyToReleaseFuture " + session;
        }
        // Every kind other than 0 falls through here, including values besides 1.
        session.releaseCompleter = completer;
        return "ReleasedFuture " + session;
    }
}
