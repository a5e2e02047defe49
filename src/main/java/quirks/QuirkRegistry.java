/*
 * Static map from a quirk class to its quirk object; it is empty unless something adds entries.
 */
package quirks;

import java.util.HashMap;
import java.util.Map;

/** The device quirks that apply, by quirk class; no quirk is known for the stand-in device, so it starts empty. */
public final class QuirkRegistry {
    public static final Map<Class<?>, Object> quirks = new HashMap<>();

    private QuirkRegistry() {
    }
}
