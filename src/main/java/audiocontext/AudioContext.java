package audiocontext;

import android.media.AudioAttributes;

/** A player's audio settings; gain is the focus-gain type, 0 for none. */
public class AudioContext {
    public int gain = 1;

    public AudioAttributes getAttributes() {
        return new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
    }
}
