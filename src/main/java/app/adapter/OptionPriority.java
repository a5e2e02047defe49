/*
 * Declaration order matters: maps keyed by these sort by ordinal.
 */
package app.adapter;

/** How strongly an option's value holds: a later constant wins over an earlier one. */
public enum OptionPriority {
    OPTIONAL,
    REQUIRED,
    ALWAYS_OVERRIDE
}
