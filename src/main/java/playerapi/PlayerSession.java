/*
 * Read-only view of a player: its timeline and the index of its current period.
 */
package playerapi;

/** The player whose periods analytics tracks. */
public interface PlayerSession {
    player.Timeline getTimeline();

    int getCurrentPeriodIndex();
}
