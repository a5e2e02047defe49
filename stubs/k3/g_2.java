// Stand-in for the Kotlin runtime's one-element list builder under its obfuscated name; kotlin-stdlib does the work.
package k3;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class g_2 {
    private g_2() {
    }

    public static List B(Object element) {
        return CollectionsKt.listOf(element);
    }
}
