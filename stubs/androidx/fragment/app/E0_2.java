// Stand-in for the fragment library's special-effects operation under its obfuscated name: c is its fragment, and
// c(effect) completes one of its effects; the operation is complete when none remain.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class E0_2 {
    public final Fragment c;

    public final List<e_2> effects = new ArrayList<>();

    public boolean completed;

    public E0_2(Fragment fragment) {
        this.c = fragment;
    }

    public void c(e_2 effect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            completed = true;
        }
    }
}
