// Stand-in for a Flutter plugin's result helpers: they hand a success or a failure to a result callback.
package h6;

public final class k0_2 {
    private k0_2() {
    }

    public static void b(Object value, H_2 callback) {
        callback.a(value, null);
    }

    public static void a(H_2 callback, Throwable error) {
        callback.a(null, error);
    }
}
