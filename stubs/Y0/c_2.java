// Stand-in for the media library's crypto info of an encrypted sample: the platform CryptoInfo i it fills.
package Y0;

import android.media.MediaCodec;

public class c_2 {
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
}
