/*
 * Only stores the inputs; each get() resolves the settings again from them, with profile 0 and the
 * 720p, 30 fps base.
 */
package videoconfig;

import android.util.Range;
import android.util.Size;

import app.adapter.ClockSource;

/** Encoder settings without a camera profile, scaled from 1280x720 at 30 fps and 14 Mbit/s. */
public final class DefaultEncoderConfigResolver implements util.ConfigSupplier {
    private final String mimeType;
    private final ClockSource clockSource;
    private final recorder.VideoSpecification videoSpec;
    private final Size surfaceSize;
    private final Range<Integer> frameRateRange;

    public DefaultEncoderConfigResolver(String mimeType, ClockSource clockSource, recorder.VideoSpecification videoSpec,
            Size surfaceSize, long dynamicRange, Range<Integer> frameRateRange) {
        this.mimeType = mimeType;
        this.clockSource = clockSource;
        this.videoSpec = videoSpec;
        this.surfaceSize = surfaceSize;
        this.frameRateRange = frameRateRange;
    }

    @Override
    public Object get() {
        // Worked example: a 1920x1080 surface at 30 fps scales by 2.25, asking 31500000 bit/s
        // before the spec's clamp.
        return VideoConfigs.resolve(mimeType, 0, clockSource, videoSpec, surfaceSize, frameRateRange, 14000000, 30, 1280, 720);
    }
}
