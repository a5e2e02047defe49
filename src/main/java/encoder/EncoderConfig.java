/*
 * Turns an encoder's settings into the MediaFormat handed to the codec.
 */
package encoder;

import android.media.MediaFormat;

/** An encoder's settings as the codec takes them. */
public interface EncoderConfig {
    MediaFormat toMediaFormat();
}
