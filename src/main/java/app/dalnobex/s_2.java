package app.dalnobex;

import com.google.common.base.Preconditions;

/** A child period of a merged period; it is prepared once its track groups {@code W0} are set. */
public class s_2 {
    public p1.z0_2 W0;

    /** Throws IllegalStateException while the period is not prepared. */
    public void v() {
        Preconditions.checkState(W0 != null);
    }
}
