/*
 * Builder for API 30 that keeps the API 29 build unchanged.
 */
package insets;

public class InsetsBuilder30 extends InsetsBuilder29 {
}
