/*
 * Base type with one flag, enabled, which is true until a subclass or caller clears it.
 */
package brand;

/** The adapter chosen for the device's brand; some brands get theirs switched off. */
public abstract class BrandAdapter {
    public boolean enabled = true;
}
