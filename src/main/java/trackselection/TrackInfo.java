/*
 * Immutable record of one track: its renderer and group, its index in that group, the parameters
 * and languages it is weighed against, and its format support.
 */
package trackselection;

/** One track of a group as the track selector weighs it. */
public final class TrackInfo {
    public final int rendererIndex;
    public final S0.Y_2 trackGroup;
    /**
     * Position within trackGroup; the second of two tracks gets 1.
     */
    public final int trackIndex;
    public final TrackSelectionParameters params;
    public final int formatSupport;
    public final String preferredLanguage;
    public final String selectedLanguage;

    public TrackInfo(int rendererIndex, S0.Y_2 trackGroup, int trackIndex, TrackSelectionParameters params, int formatSupport,
            String preferredLanguage, String selectedLanguage) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.params = params;
        this.formatSupport = formatSupport;
        this.preferredLanguage = preferredLanguage;
        this.selectedLanguage = selectedLanguage;
    }
}
