/*
 * Mutable state of an audio source, starting at 1 (CONFIGURED), with a callback and the executor
 * to run it on.
 */
package audio;

import java.util.concurrent.Executor;

/** An audio source. State, stored as ordinal + 1: 1 CONFIGURED, 2 STARTED, 3 RELEASED. */
public final class AudioInput {
    public int state = 1;

    public Executor callbackExecutor;

    public audioevents.AudioSourceCallback recordingCallback;
}
