/*
 * Builder for API 34 that keeps the API 29 build unchanged.
 */
package insets;

public class InsetsBuilder34 extends InsetsBuilder29 {
}
