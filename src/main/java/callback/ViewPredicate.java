/*
 * Test applied to a View, answering whether it matches.
 */
package callback;

import android.view.View;

public interface ViewPredicate {
    boolean matches(View view);
}
