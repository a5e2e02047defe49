/*
 * Turns billing callbacks into the answer for one pending Dart call. ResultConverters turns each
 * response into a map, the list the callback carries is added to it, and ResultSender calls
 * success on the stored PluginResult. Each answer goes to the result held since construction.
 */
package app.inapp;

import java.util.List;
import java.util.Map;

import app.api.ApiGateway;
import app.billing.BillingResponse;
import app.convert.ResultConverters;
import app.listener.ProductDetailsListener;
import app.messages.ResultSender;

/** Turns billing answers into maps and sends them to the pending Dart call. */
public class BillingListenerBridge implements ProductDetailsListener {
    public final PluginResult result;

    public BillingListenerBridge(PluginResult result) {
        this.result = result;
    }

    public void onAcknowledgeResponse(BillingResponse response) {
        ResultSender.send(ResultConverters.fromBillingResult(response), result);
    }

    /** Answers whether the feature is supported. */
    public void onFeatureResponse(BillingResponse response) {
        // A response code of 0 answers true; any other code answers false.
        ResultSender.send(response.responseCode == 0, result);
    }

    public void onPurchasesResponse(BillingResponse response, List purchases) {
        Map<String, Object> answer = ResultConverters.fromBillingResult(response);
        // The purchases list is added unconverted under purchasesList, next to the converted
        // billing-result keys.
        answer.put("purchasesList", purchases);
        ResultSender.send(answer, result);
    }

    @Override
    public void onProductDetailsResponse(BillingResponse response, ApiGateway details) {
        Map<String, Object> answer = ResultConverters.fromBillingResult(response);
        answer.put("productDetailsList", details.productDetails);
        ResultSender.send(answer, result);
    }
}
