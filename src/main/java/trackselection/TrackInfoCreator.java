/*
 * Implementations get one format-support value per track, in the group's track order.
 */
package trackselection;

import com.google.common.collect.ImmutableList;

/** Makes a renderer's track infos for one track group, from each track's format support. */
public interface TrackInfoCreator {
    ImmutableList createTrackInfos(int rendererIndex, S0.Y_2 trackGroup, int[] formatSupport);
}
