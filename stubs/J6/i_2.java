// Stand-in for kotlin-stdlib's null and equality checks under their obfuscated name; the work is checks.KotlinChecks'.
package J6;

public class i_2 extends checks.KotlinChecks {
    public static void e(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void d(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void b(Object value) {
        checkNotNull(value);
    }
}
