/*
 * Single-method contract called once for each option a config holds.
 */
package options;

/** Visits each option of a config. */
public interface OptionVisitor {
    void visit(app.adapter.ConfigOption option);
}
