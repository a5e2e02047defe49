/*
 * Static wrappers for the AudioFocusRequest builder and for abandoning a request; abandonRequest
 * returns the AudioManager result code.
 */
package audiofocus;

import android.media.AudioFocusRequest;
import android.media.AudioManager;

/** The API 26 audio focus calls. */
public final class AudioFocusHelper {
    private AudioFocusHelper() {
    }

    public static AudioFocusRequest.Builder createRequestBuilder(int gain) {
        return new AudioFocusRequest.Builder(gain);
    }

    public static int abandonRequest(AudioManager audioManager, AudioFocusRequest request) {
        return audioManager.abandonAudioFocusRequest(request);
    }
}
