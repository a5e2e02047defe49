package trackselection;

/** The track selection parameters that a track info is judged under. */
public class TrackSelectionParameters {
}
