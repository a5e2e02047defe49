/*
 * Keeps the period ids the player has queued or is playing, reading and presenting, and the
 * timeline each was last seen in. findCurrentPeriod matches the player's current period uid
 * against the queue. updateTimelines rebuilds the id-to-timeline map from scratch, so ids no
 * longer tracked lose their entry.
 */
package analytics;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import media.PeriodId;
import player.Timeline;

/** Tracks the player's period queue: the playing, reading and current periods and the timeline of each. */
public final class MediaQueueTracker {
    public ImmutableList<PeriodId> mediaPeriodQueue = ImmutableList.of();

    public PeriodId playingPeriod;

    public PeriodId readingPeriod;

    public PeriodId currentPeriod;

    /**
     * One scratch Period shared by lookups, so calls don't allocate one each time.
     */
    public final Timeline.Period period = new Timeline.Period();

    public Map<PeriodId, Timeline> periodTimelines = new HashMap<>();

    /**
     * The queued period that the player plays now; with an empty queue, the playing period if the player plays it;
     * else null. The period is filled as scratch.
     */
    public static PeriodId findCurrentPeriod(playerapi.PlayerSession player, ImmutableList<PeriodId> queue, PeriodId playing, Timeline.Period period) {
        Timeline timeline = player.getTimeline();
        if (timeline.periodUids.isEmpty()) {
            return null;
        }
        // Uid of the player's current period; the first queued id with that uid wins, e.g. two
        // queued ids for the same uid return the earlier one.
        Object uid = timeline.getPeriod(player.getCurrentPeriodIndex(), period).uid;
        for (PeriodId id : queue) {
            if (id.periodUid.equals(uid)) {
                return id;
            }
        }
        // The playing period counts only when the queue is empty; a non-empty queue with no match
        // gives null even if playing matches.
        if (queue.isEmpty() && playing != null && playing.periodUid.equals(uid)) {
            return playing;
        }
        return null;
    }

    /** Maps each tracked period to the timeline if it holds the period, else keeps the timeline it had. */
    public void updateTimelines(Timeline timeline) {
        Set<PeriodId> tracked = new LinkedHashSet<>(mediaPeriodQueue);
        // The set drops duplicates, e.g. a playing period that is also queued is kept once; the
        // nulls of unset roles are removed next.
        tracked.addAll(Arrays.asList(playingPeriod, readingPeriod, currentPeriod));
        tracked.remove(null);
        Map<PeriodId, Timeline> timelines = new HashMap<>();
        for (PeriodId id : tracked) {
            // A period the new timeline lacks keeps its old timeline; one with no old entry is
            // left out of the map.
            Timeline periodTimeline = timeline.getIndexOfPeriod(id.periodUid) >= 0 ? timeline : periodTimelines.get(id);
            if (periodTimeline != null) {
                timelines.put(id, periodTimeline);
            }
        }
        periodTimelines = timelines;
    }
}
