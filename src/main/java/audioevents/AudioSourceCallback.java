package audioevents;

/** Receives the events of an audio source; registered before the source starts. */
public interface AudioSourceCallback {
}
