/*
 * Hands a retrieved typeface to a font callback by posting a TaskDispatcher task to the stored
 * Handler. The callback then runs on that handler's thread, not on the thread that retrieved the
 * font.
 */
package app.font;

import android.graphics.Typeface;
import android.os.Handler;

import app.task.TaskDispatcher;
import app.typeface.FontCallback;

/** A font request; callback, when set, gets the retrieved typeface. */
public class FontRequestHandle {
    public final FontCallback callback;
    private final Handler handler;

    public FontRequestHandle(FontCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    /** Hands the retrieved typeface to the callback on handler's thread (task 27). */
    public void onTypefaceRetrieved(Typeface typeface) {
        // Posting returns at once; the task carries this handle and the typeface.
        handler.post(new TaskDispatcher(27, this, typeface));
    }
}
