/*
 * Base insets builder that the API-level subclasses override.
 */
package insets;

/** Before API 29 there is no insets builder: the holder is empty. */
public class InsetsBuilderBase {
    public WindowInsetsHolder build() {
        return new WindowInsetsHolder(null);
    }
}
