/*
 * Contract for the UI that shows a screen flash, given a deadline in milliseconds and a completion
 * listener.
 */
package flash;

/** The screen-flash UI: applies the flash before the deadline and then tells the listener. */
public interface ScreenFlash {
    void apply(long deadlineMs, FlashCompletionListener listener);
}
