package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf under the name the webview callbacks use. */
public final class ListUtils {
    private ListUtils() {
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }
}
