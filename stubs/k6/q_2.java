// Stand-in for the in-app-purchase plugin's billing-result message: the result's fields by name.
package k6;

import java.util.Map;

public final class q_2 {
    public final Map<String, Object> a;

    public q_2(Map<String, Object> fields) {
        this.a = fields;
    }
}
