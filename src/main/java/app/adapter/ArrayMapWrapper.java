package app.adapter;

import android.util.ArrayMap;

/** A tag bundle that is still filled in. */
public final class ArrayMapWrapper extends OptionsHolder {
    public ArrayMapWrapper(ArrayMap values) {
        super(values);
    }

    public static ArrayMapWrapper createEmpty() {
        return new ArrayMapWrapper(new ArrayMap());
    }
}
