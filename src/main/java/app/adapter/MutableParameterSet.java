/*
 * A writable ParameterSet, started empty or as a copy of any config, into which options can be
 * inserted after creation.
 */
package app.adapter;

import java.util.TreeMap;

/** The option bundle that is built up: each insert puts a value at its priority. */
public final class MutableParameterSet extends ParameterSet {
    private MutableParameterSet(TreeMap<ConfigOption, TreeMap<OptionPriority, Object>> options) {
        super(options);
    }

    public static MutableParameterSet create() {
        return new MutableParameterSet(new TreeMap<>(BY_ID));
    }

    public static MutableParameterSet from(OptionsConfig config) {
        return new MutableParameterSet(copy(config));
    }

    public void insertOption(ConfigOption option, OptionPriority priority, Object value) {
        // The per-option priority map is made on first insert; the same priority again replaces
        // its value, while another priority adds an entry, e.g. REQUIRED then OPTIONAL keeps both.
        options.computeIfAbsent(option, key -> new TreeMap<>()).put(priority, value);
    }
}
