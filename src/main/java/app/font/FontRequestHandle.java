package app.font;

import app.typeface.FontCallback;

/** A font request; callback, when set, gets the retrieved typeface. */
public class FontRequestHandle {
    public final FontCallback callback;

    public FontRequestHandle(FontCallback callback) {
        this.callback = callback;
    }
}
