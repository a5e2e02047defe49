/*
 * Billing result type whose constructor passes the code and message to its superclass unchanged.
 */
package app.billing;

/** A billing result: a response code and a debug message. */
public class BillingResponse extends I3.k_2 {
    public BillingResponse(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
