/*
 * Playback audio settings: a focus gain defaulting to AUDIOFOCUS_GAIN, and attributes for media
 * usage with music content.
 */
package audiocontext;

import android.media.AudioAttributes;
import android.media.AudioManager;

/** A player's audio settings; gain is the focus-gain type, 0 for none. */
public class AudioContext {
    public int gain = AudioManager.AUDIOFOCUS_GAIN;

    public AudioAttributes getAttributes() {
        // Each call builds a new attributes object.
        return new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
    }
}
