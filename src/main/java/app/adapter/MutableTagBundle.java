/*
 * A TagBundle built on an ArrayMap, adding no methods of its own.
 */
package app.adapter;

import android.util.ArrayMap;

/** A tag bundle that is still filled in. */
public final class MutableTagBundle extends TagBundle {
    public MutableTagBundle(ArrayMap values) {
        super(values);
    }
}
