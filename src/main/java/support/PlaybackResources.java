/*
 * Threads blocked on released wake when onAudioTrackReleased opens it; it then stays open unless
 * closed.
 */
package support;

import android.os.ConditionVariable;

/** The playback's audio resources: released opens once a released AudioTrack has let go of them. */
public final class PlaybackResources {
    public final ConditionVariable released = new ConditionVariable();

    public void onAudioTrackReleased() {
        released.open();
    }
}
