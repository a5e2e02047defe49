/*
 * Marker subtype of Runnable that adds no methods.
 */
package app.config;

public interface ConfigRunnable extends Runnable {
}
