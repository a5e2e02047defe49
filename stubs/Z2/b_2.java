// Stand-in for the in-app-purchase plugin's converters from Play Billing's types to its messages.
package Z2;

import java.util.ArrayList;
import java.util.List;

import app.convert.ResultConverters;

public final class b_2 {
    private b_2() {
    }

    public static k6.q_2 e(I3.k_2 billingResult) {
        return new k6.q_2(ResultConverters.fromBillingResult(billingResult));
    }

    /** Each purchase passes as its own message; null (no purchases) gives an empty list. */
    public static List g(List purchases) {
        return purchases != null ? new ArrayList(purchases) : new ArrayList();
    }
}
