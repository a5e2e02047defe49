// Camera library stand-in (a device library): a recording prepared to write to a file, not yet started.
package androidx.camera.video;

import java.io.File;

public class PendingRecording {
    public final File file;

    public PendingRecording(File file) {
        this.file = file;
    }
}
