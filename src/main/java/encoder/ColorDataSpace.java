/*
 * Color settings an encoder applies, given as MediaFormat color standard, transfer and range
 * constants.
 */
package encoder;

import android.media.MediaFormat;

/** The color standard, transfer and range an encoder writes; UNSPECIFIED leaves them to the codec. */
public enum ColorDataSpace {
    UNSPECIFIED(0, 0, 0),
    /**
     * Limited-range BT.709 with the SDR video transfer, the usual color space for HD video.
     */
    BT709(MediaFormat.COLOR_STANDARD_BT709, MediaFormat.COLOR_TRANSFER_SDR_VIDEO, MediaFormat.COLOR_RANGE_LIMITED);

    public final int standard;
    public final int transfer;
    public final int range;

    ColorDataSpace(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }
}
