/*
 * Value key for a media period; two ids are equal exactly when their period uid and window
 * sequence number match.
 */
package media;

import java.util.Objects;

/** Names a media period: the uid of its period in the timeline and the sequence number of its window. */
public final class PeriodId {
    public final Object periodUid;

    public final long windowSequenceNumber;

    public PeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PeriodId)) {
            return false;
        }
        PeriodId id = (PeriodId) other;
        // A null periodUid on this side makes equals throw; a null on the other side only compares
        // unequal.
        return periodUid.equals(id.periodUid) && windowSequenceNumber == id.windowSequenceNumber;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal ids always share a hash code.
        return Objects.hash(periodUid, windowSequenceNumber);
    }
}
