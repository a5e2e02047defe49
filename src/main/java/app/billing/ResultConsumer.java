/*
 * Single-method callback that takes one untyped value.
 */
package app.billing;

public interface ResultConsumer {
    void accept(Object value);
}
