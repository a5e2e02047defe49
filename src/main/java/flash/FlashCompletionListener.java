/*
 * Single-callback contract that the screen-flash UI calls once it has finished applying the flash.
 */
package flash;

/** Told once the screen-flash UI is applied. */
public interface FlashCompletionListener {
    void onCompleted();
}
