// Stand-in for kotlin-stdlib's string functions under their obfuscated name.
package Q6;

import kotlin.text.StringsKt;

public final class d_2 {
    private d_2() {
    }

    public static boolean E(String text) {
        return StringsKt.isBlank(text);
    }

    /** Null-safe, case-insensitive equality. */
    public static boolean B(String a, String b) {
        return StringsKt.equals(a, b, true);
    }
}
