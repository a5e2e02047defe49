// Stand-in for the fragment library's Fragment: only the shared-element callback of its enter transition, which no
// fragment here sets.
package androidx.fragment.app;

import android.app.SharedElementCallback;

public class Fragment {
    public SharedElementCallback getEnterTransitionCallback() {
        return null;
    }
}
