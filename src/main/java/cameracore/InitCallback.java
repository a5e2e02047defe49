/*
 * Hook that sets up a GL renderer passed in as an Object; InitWrapper calls it.
 */
package cameracore;

/** Sets up a GL renderer; runs on the renderer's GL thread. */
public interface InitCallback {
    void init(Object renderer);
}
