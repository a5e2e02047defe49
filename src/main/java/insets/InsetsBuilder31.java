/*
 * Builder for API 31 that keeps the API 29 build unchanged.
 */
package insets;

public class InsetsBuilder31 extends InsetsBuilder29 {
}
