/*
 * Shared state: drawn is volatile so other threads see the main thread's update; listeners is a
 * plain ArrayList.
 */
package app.draw;

import java.util.ArrayList;
import java.util.List;

/** Whether a view has drawn its first frame, and the listeners waiting for it. */
public class DrawTracker {
    public volatile boolean drawn;
    public final List<Runnable> listeners = new ArrayList<>();
}
