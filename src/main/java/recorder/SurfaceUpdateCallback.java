package recorder;

/** A pending surface-update notification; hosts hold and remove it by identity. */
public final class SurfaceUpdateCallback {
}
