/*
 * Process-wide singleton created when the class loads; its flag is a plain field that starts
 * false.
 */
package app.config;

/** App-wide settings. */
public class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    /** Whether an action whose activity was never created is answered with ResultTextProvider's text. */
    public boolean notifyOnMissingActivity;

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }
}
