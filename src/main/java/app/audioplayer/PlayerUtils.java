/*
 * Offers an empty static initialize hook, called before building focus requests.
 */
package app.audioplayer;

public abstract class PlayerUtils {
    public static void initialize() {
    }
}
