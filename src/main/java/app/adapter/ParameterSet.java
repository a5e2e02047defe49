/*
 * Stores options as a map from option to a small map of priority to value, both sorted, so the
 * strongest priority present is always the last entry. Reads go through values(), which throws for
 * an unknown option. copy() rebuilds any OptionsConfig into this layout, and MutableParameterSet
 * reuses it to insert values. Keys are ordered by id, which matches ConfigOption's id-only
 * equality.
 */
package app.adapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeMap;

/** An immutable option bundle: each option, ordered by id, holds one value per priority. */
public class ParameterSet implements OptionsConfig {
    static final Comparator<ConfigOption> BY_ID = Comparator.comparing(option -> option.id);
    /**
     * No method of this class writes to options, so this shared instance stays empty.
     */
    public static final ParameterSet EMPTY = new ParameterSet(new TreeMap<>(BY_ID));

    protected final TreeMap<ConfigOption, TreeMap<OptionPriority, Object>> options;

    ParameterSet(TreeMap<ConfigOption, TreeMap<OptionPriority, Object>> options) {
        this.options = options;
    }

    public static ParameterSet from(OptionsConfig config) {
        return new ParameterSet(copy(config));
    }

    /**
     * Copies the structure, with new outer and inner maps, while the values themselves are shared.
     */
    static TreeMap<ConfigOption, TreeMap<OptionPriority, Object>> copy(OptionsConfig config) {
        TreeMap<ConfigOption, TreeMap<OptionPriority, Object>> copy = new TreeMap<>(BY_ID);
        // The raw casts assume config yields ConfigOption keys and OptionPriority priorities; any
        // other type fails with ClassCastException inside the loop.
        for (ConfigOption option : (Set<ConfigOption>) config.listKeys()) {
            TreeMap<OptionPriority, Object> values = new TreeMap<>();
            for (OptionPriority priority : (Set<OptionPriority>) config.getPriorities(option)) {
                values.put(priority, config.retrieveOptionWithPriority(option, priority));
            }
            copy.put(option, values);
        }
        return copy;
    }

    private TreeMap<OptionPriority, Object> values(ConfigOption option) {
        TreeMap<OptionPriority, Object> values = options.get(option);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return values;
    }

    @Override
    public Object retrieveOption(ConfigOption option) {
        // Returns the value at the strongest priority set, e.g. OPTIONAL=a and ALWAYS_OVERRIDE=b
        // gives b.
        return values(option).lastEntry().getValue();
    }

    @Override
    public Object retrieveOptionWithPriority(ConfigOption option, OptionPriority priority) {
        TreeMap<OptionPriority, Object> values = values(option);
        // An option set only at other priorities still throws here, e.g. asking REQUIRED when only
        // OPTIONAL holds a value.
        if (!values.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id + " with priority " + priority);
        }
        return values.get(priority);
    }

    @Override
    public Object retrieveOptionOrDefault(ConfigOption option, Object valueInstanceIfOptionDoesNotExist) {
        // The default is returned only for an absent option; a present option whose value is null
        // returns null.
        return containsOption(option) ? retrieveOption(option) : valueInstanceIfOptionDoesNotExist;
    }

    @Override
    public boolean containsOption(ConfigOption option) {
        return options.containsKey(option);
    }

    @Override
    public void forEachOption(options.OptionVisitor consumer) {
        for (ConfigOption option : options.keySet()) {
            consumer.visit(option);
        }
    }

    @Override
    public OptionPriority getOptionPriority(ConfigOption option) {
        return values(option).lastKey();
    }

    @Override
    public Set getPriorities(ConfigOption option) {
        TreeMap<OptionPriority, Object> values = options.get(option);
        // An unknown option gives an empty set instead of throwing, unlike the retrieve methods.
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Set listKeys() {
        // Read-only view backed by the live map, so later inserts through a MutableParameterSet
        // show through.
        return Collections.unmodifiableSet(options.keySet());
    }
}
