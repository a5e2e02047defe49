// Stand-in for the camera video library's device quirk marker: the codec writes no data space unless it is given one.
package androidx.camera.video.internal.compat.quirk;

public final class MediaCodecDefaultDataSpaceQuirk {
}
