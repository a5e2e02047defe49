/*
 * A child period whose prepared state is whether its track groups are set; checkPrepared throws
 * through Guava until they are.
 */
package app.dalnobex;

import com.google.common.base.Preconditions;

/** A child period of a merged period; it is prepared once its {@code trackGroups} are set. */
public class ChildMediaPeriod {
    public p1.z0_2 trackGroups;

    /** Throws IllegalStateException while the period is not prepared. */
    public void checkPrepared() {
        Preconditions.checkState(trackGroups != null);
    }
}
