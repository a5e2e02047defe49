package app.adapter;

import java.util.Collections;
import java.util.Map;

/** A bundle of tags carried by a capture request. */
public class OptionsHolder {
    public static final OptionsHolder EMPTY = new OptionsHolder(Collections.emptyMap());

    public final Map values;

    public OptionsHolder(Map values) {
        this.values = values;
    }
}
