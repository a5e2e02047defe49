// Stand-in for the camera video library's device quirk marker: flushing the codec after its input surface is removed crashes the media server, so it is stopped.
package androidx.camera.video.internal.compat.quirk;

public final class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk {
}
