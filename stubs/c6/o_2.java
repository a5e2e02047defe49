// Flutter engine stand-in: a method call, its method name and raw arguments.
package c6;

import java.util.Map;

public final class o_2 {
    public final String a;
    public final Object b;

    public o_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    /** The named argument: null without arguments; arguments that are not a map throw ClassCastException. */
    public Object a(String key) {
        // Unlike Flutter, JSONObject arguments throw here too.
        return b == null ? null : ((Map<?, ?>) b).get(key);
    }
}
