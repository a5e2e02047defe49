/*
 * Wraps a native configuration handle as a Closeable, so closing it passes the stored handle to
 * realConfigDispose.
 */
package app.noise;

import com.paramsen.noise.NoiseNativeBridge;

import java.io.Closeable;

public final class NoiseNativeConfig implements Closeable {
    public final long nativeHandle;

    public NoiseNativeConfig(long handle) {
        this.nativeHandle = handle;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        NoiseNativeBridge.a.realConfigDispose(this.nativeHandle);
    }
}
