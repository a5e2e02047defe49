/*
 * Process-wide singleton holding start milestone flags; with the AtomicBoolean, compareAndSet lets
 * exactly one caller claim the first-draw report.
 */
package app.startup;

import java.util.concurrent.atomic.AtomicBoolean;

/** The app's start milestones. */
public final class StartupTracker {
    private static final StartupTracker INSTANCE = new StartupTracker();

    public final AtomicBoolean firstDrawReported = new AtomicBoolean();

    public static StartupTracker getInstance() {
        return INSTANCE;
    }
}
