/*
 * Immutable holder of the range that VideoConfigs.resolve clamps its computed bitrate into.
 */
package recorder;

import android.util.Range;

/** The bitrate range a recording's video must keep to. */
public final class VideoSpecification {
    public final Range<Integer> bitrate;

    public VideoSpecification(Range<Integer> bitrate) {
        this.bitrate = bitrate;
    }
}
