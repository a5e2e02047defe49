/*
 * Holds the ScreenFlash for this pre-capture step; the class only stores the reference.
 */
package capture;

/** The pre-capture step that applies the screen-flash UI (DispatchRunnable's default task). */
public final class ScreenFlashTask {
    public final flash.ScreenFlash screenFlash;

    public ScreenFlashTask(flash.ScreenFlash screenFlash) {
        this.screenFlash = screenFlash;
    }
}
