package app.convert;

import java.util.HashMap;
import java.util.Map;

import app.billing.BillingResponse;

public final class ResultConverters {
    private ResultConverters() {
    }

    public static Map<String, Object> fromBillingResult(BillingResponse response) {
        Map<String, Object> map = new HashMap<>();
        map.put("responseCode", response.responseCode);
        map.put("debugMessage", response.debugMessage);
        return map;
    }
}
