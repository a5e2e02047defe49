// Stand-in for kotlin-stdlib's collection functions under their obfuscated name.
package x6;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class j {
    private j() {
    }

    public static List H(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
