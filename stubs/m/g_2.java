// Stand-in for appcompat's cascading menu popup: the levels c0 it shows, in order, and the handler a0 that runs its
// delayed hover steps.
package m;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final Handler a0 = new Handler(Looper.getMainLooper());
    public final List<f_2> c0 = new ArrayList<>();
}
