/*
 * Single no-argument callback, onReady.
 */
package app.media;

public interface ReadyListener {
    void onReady();
}
