// Stand-in for the noise library's JNI bridge, whose native library can't be had: it owns no native FFT config, so dispose frees nothing.
package com.paramsen.noise;

public final class NoiseNativeBridge {
    public static final NoiseNativeBridge a = new NoiseNativeBridge();

    public void realConfigDispose(long handle) {
    }
}
