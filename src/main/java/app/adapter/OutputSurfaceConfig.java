/*
 * Immutable pairing of a surface slot with its group id; the constructor only stores them and
 * checks neither.
 */
package app.adapter;

/** One output of a capture session; outputs with the same group id (0 or more) share one output configuration. */
public final class OutputSurfaceConfig {
    public final ManagedSurface surface;
    public final int groupId;

    public OutputSurfaceConfig(ManagedSurface surface, int groupId) {
        this.surface = surface;
        this.groupId = groupId;
    }
}
