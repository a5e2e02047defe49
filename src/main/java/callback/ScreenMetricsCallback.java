/*
 * Interface with no methods, used only as a type.
 */
package callback;

public interface ScreenMetricsCallback {
}
