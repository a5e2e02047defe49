/*
 * Ordered list of period uids, looked up by uid or by index.
 */
package player;

import java.util.List;

/** The periods a player plays, in order, each named by its uid. */
public final class Timeline {
    public final List<Object> periodUids;

    public Timeline(List<Object> periodUids) {
        this.periodUids = periodUids;
    }

    /** The index of the period with this uid, or -1. */
    public int getIndexOfPeriod(Object uid) {
        // Compares uids with equals and returns the first match.
        return periodUids.indexOf(uid);
    }

    /** Fills the given period with the one at index and returns it. */
    public Period getPeriod(int index, Period period) {
        // Fills the caller's Period instead of allocating one; an index outside the list makes the
        // list's get throw.
        period.uid = periodUids.get(index);
        return period;
    }

    public static final class Period {
        public Object uid;
    }
}
