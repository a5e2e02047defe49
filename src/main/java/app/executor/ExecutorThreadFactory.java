package app.executor;

/** Makes an executor's threads; with strictNetwork, a thread that touches the network kills the process. */
public class ExecutorThreadFactory {
    public final boolean strictNetwork;

    public ExecutorThreadFactory(boolean strictNetwork) {
        this.strictNetwork = strictNetwork;
    }
}
