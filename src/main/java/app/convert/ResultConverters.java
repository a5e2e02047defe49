/*
 * Turns a billing result into a mutable string-keyed map with responseCode and debugMessage, the
 * form that BillingManager sends to a listener.
 */
package app.convert;

import java.util.HashMap;
import java.util.Map;

public final class ResultConverters {
    private ResultConverters() {
    }

    public static Map<String, Object> fromBillingResult(I3.k_2 response) {
        Map<String, Object> map = new HashMap<>();
        map.put("responseCode", response.responseCode);
        map.put("debugMessage", response.debugMessage);
        return map;
    }
}
