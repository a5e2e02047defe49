// Camera library stand-in (a device library): the video recorder, holding the settings it was built with (null: not
// set, the device chooses).
package androidx.camera.video;

import java.io.File;

public class Recorder {
    private final Long aspectRatio;
    private final Long targetVideoEncodingBitRate;
    private final QualitySelector qualitySelector;

    public Recorder(Long aspectRatio, Long targetVideoEncodingBitRate, QualitySelector qualitySelector) {
        this.aspectRatio = aspectRatio;
        this.targetVideoEncodingBitRate = targetVideoEncodingBitRate;
        this.qualitySelector = qualitySelector;
    }

    public Long getAspectRatio() {
        return aspectRatio;
    }

    public Long getTargetVideoEncodingBitRate() {
        return targetVideoEncodingBitRate;
    }

    public QualitySelector getQualitySelector() {
        return qualitySelector;
    }

    public PendingRecording prepareRecording(File file) {
        return new PendingRecording(file);
    }
}
