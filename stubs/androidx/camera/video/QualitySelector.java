// Camera library stand-in (a device library): the quality choice a Recorder is built with.
package androidx.camera.video;

public class QualitySelector {
}
