/*
 * Holds shared billing result constants; it can't be instantiated.
 */
package app.billing;

public final class BillingResponses {
    /** SERVICE_TIMEOUT: the billing service did not answer in time. */
    public static final BillingResponse TIMEOUT = new BillingResponse(-3, "The billing service did not answer in time.");

    private BillingResponses() {
    }
}
