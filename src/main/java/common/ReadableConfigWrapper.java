/*
 * Base class that keeps an OptionsConfig for subclasses such as InteropConfig to read.
 */
package common;

/** A typed view of a config's options. */
public class ReadableConfigWrapper {
    public final app.adapter.OptionsConfig options;

    public ReadableConfigWrapper(app.adapter.OptionsConfig options) {
        this.options = options;
    }
}
