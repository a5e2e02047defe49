/*
 * Callback for a product-details query, given the billing response and the gateway holding the
 * details.
 */
package app.listener;

import app.api.ApiGateway;
import app.billing.BillingResponse;

public interface ProductDetailsListener {
    void onProductDetailsResponse(BillingResponse response, ApiGateway details);
}
