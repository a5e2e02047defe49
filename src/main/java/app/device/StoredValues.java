/*
 * Wraps the map it is given, unchanged, in one public final field.
 */
package app.device;

import java.util.Map;

/** The stored device ids by key. */
public class StoredValues {
    public final Map<String, ?> values;

    public StoredValues(Map<String, ?> values) {
        this.values = values;
    }
}
