/*
 * Wraps a tag map without copying it; EMPTY shares one immutable empty map, which throws on any
 * write.
 */
package app.adapter;

import java.util.Collections;
import java.util.Map;

/** A bundle of tags carried by a capture request. */
public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(Collections.emptyMap());

    public final Map values;

    public TagBundle(Map values) {
        this.values = values;
    }
}
