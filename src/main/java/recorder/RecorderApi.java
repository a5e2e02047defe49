/*
 * Carries out the Recorder calls of the Dart channel. The constructor stores a new Recorder in the
 * instance map under its identifier; three getters read its settings; prepareRecording turns a
 * path into a File. RecorderCallHandler decodes the arguments before they reach these methods.
 */
package recorder;

import androidx.camera.video.PendingRecording;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import unnamed.g_2;

/** The Recorder calls the Dart side makes; a Recorder it creates is kept under the Dart side's identifier. */
public class RecorderApi {
    public interface CodecProvider {
        plugin.MessageCodec codec();
    }

    /**
     * Each codec() call creates a new codec object.
     */
    public final CodecProvider codecProvider = () -> new g_2(1);
    /**
     * Keyed by the Dart side's identifier; a second constructor call with the same identifier
     * replaces the earlier Recorder.
     */
    public final Map<Long, Object> instanceManager = new HashMap<>();

    public void pigeon_defaultConstructor(long identifier, Long aspectRatio, Long targetVideoEncodingBitRate, QualitySelector qualitySelector) {
        instanceManager.put(identifier, new Recorder(aspectRatio, targetVideoEncodingBitRate, qualitySelector));
    }

    public Long getAspectRatio(Recorder recorder) {
        return recorder.getAspectRatio();
    }

    public Long getTargetVideoEncodingBitRate(Recorder recorder) {
        return recorder.getTargetVideoEncodingBitRate();
    }

    public QualitySelector getQualitySelector(Recorder recorder) {
        return recorder.getQualitySelector();
    }

    public PendingRecording prepareRecording(Recorder recorder, String path) {
        // The path is wrapped as a File exactly as given; nothing here checks that it exists or
        // can be written.
        return recorder.prepareRecording(new File(path));
    }
}
