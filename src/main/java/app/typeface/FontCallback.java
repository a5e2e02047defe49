/*
 * Callback that receives a typeface once it has been loaded.
 */
package app.typeface;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceReady(Typeface typeface);
}
