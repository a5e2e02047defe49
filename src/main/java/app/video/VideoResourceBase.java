package app.video;

/** The base of the login page's video resources. */
public abstract class VideoResourceBase {
}
