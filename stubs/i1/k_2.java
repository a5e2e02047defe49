// Stand-in for the media library's MediaCodec input-buffer enqueuer: queues input (c, a for encrypted input), passes
// parameters on, and is started, flushed, waited on (m) and shut down.
package i1;

import android.os.Bundle;

public interface k_2 {
    void start();

    void c(int index, int size, long presentationTimeUs, int flags);

    void a(int index, Y0.c_2 info, long presentationTimeUs, int flags);

    void flush();

    void shutdown();

    void m();

    void setParameters(Bundle params);
}
