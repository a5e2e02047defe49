/*
 * Runnable carrying a kind code; run acts only for kind 3 and does nothing for any other kind.
 */
package audio;

/** Posted back to the playback thread; kind 3 tells the resources that their AudioTrack is released. */
public final class AudioTask implements Runnable {
    private final support.PlaybackResources resources;

    private final int kind;

    public AudioTask(support.PlaybackResources resources, int kind) {
        this.resources = resources;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            resources.onAudioTrackReleased();
        }
    }
}
