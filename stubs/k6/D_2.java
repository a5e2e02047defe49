// Stand-in for the in-app-purchase plugin's purchases-update message: the billing result and the purchases.
package k6;

import java.util.List;

public final class D_2 {
    public final q_2 a;
    public final List b;

    public D_2(q_2 billingResult, List purchases) {
        this.a = billingResult;
        this.b = purchases;
    }
}
