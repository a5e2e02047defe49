// Stand-in for the emoji library's font-request metadata loader: it fetches the emoji font from the font provider on
// its executor (through the platform's FontsContract) and hands the typeface to the callback.
package emoji;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;

public final class FontMetadataLoader {
    public final Object lock = new Object();

    public Executor executor;

    private final Context context;

    private final FontRequest request;

    public FontMetadataLoader(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    public void load(loading.LoadListener callback) {
        Executor target;
        synchronized (lock) {
            target = executor;
        }
        // An unset executor throws NullPointerException here; emoji2's loader makes its own
        // background executor instead.
        target.execute(() -> {
            try {
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK || result.getFonts().length == 0) {
                    throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                }
                Typeface typeface = FontsContract.buildTypeface(context, null, result.getFonts());
                if (typeface == null) {
                    throw new RuntimeException("Failed to load the emoji font.");
                }
                callback.onLoaded(typeface);
            } catch (Throwable t) {
                callback.onFailed(t);
            }
        });
    }
}
