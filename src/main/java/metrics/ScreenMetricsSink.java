/*
 * Callback contract that extends ScreenMetricsCallback with one setter for width, height and
 * density.
 */
package metrics;

import callback.ScreenMetricsCallback;

/** Receives the screen's width and height in pixels and its density. */
public interface ScreenMetricsSink extends ScreenMetricsCallback {
    void setMetrics(float width, float height, float density);
}
