/*
 * Supplier that, on each get, builds encoder settings from its own fields and from the profile's
 * bit rate, frame rate and size.
 */
package profiles;

import android.util.Range;
import android.util.Size;

import app.adapter.ClockSource;
import app.adapter.VideoEncoderProfile;

/** Encoder settings scaled from the camera's encoder profile. */
public final class ProfileEncoderConfigResolver implements util.ConfigSupplier {
    public String mimeType;
    public ClockSource clockSource;
    public recorder.VideoSpecification videoSpec;
    public Size surfaceSize;
    public VideoEncoderProfile profile;
    public long dynamicRange;
    public Range<Integer> frameRateRange;

    @Override
    public Object get() {
        // profile must be set before get, since its profile, bit rate, frame rate, width and
        // height are all read here.
        return videoconfig.VideoConfigs.resolve(mimeType, profile.profile, clockSource, videoSpec, surfaceSize, frameRateRange,
                profile.bitrate, profile.frameRate, profile.width, profile.height);
    }
}
