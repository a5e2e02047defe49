/*
 * Mutable player state read through PlayerSession: the current timeline and the index of the
 * period being played.
 */
package player;

import java.util.Collections;

/** The player's current timeline and the index of the period it plays. */
public final class PlayerImpl implements playerapi.PlayerSession {
    /**
     * Starts with an empty timeline, so getIndexOfPeriod answers -1 until another timeline is set.
     */
    public Timeline timeline = new Timeline(Collections.emptyList());

    public int currentPeriodIndex;

    @Override
    public Timeline getTimeline() {
        return timeline;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return currentPeriodIndex;
    }
}
