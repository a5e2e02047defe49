package app.adapter;

/** The host that owns the surface and cancels its pending updates (DispatchRunnable task 7). */
public class SurfaceUpdateOwner extends SurfaceUpdateHost {
}
