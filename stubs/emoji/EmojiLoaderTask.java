// Stand-in for the emoji library's background loading task: it loads the emoji font through the context's font provider.
package emoji;

import android.content.Context;

public final class EmojiLoaderTask {
    public final Context context;

    public EmojiLoaderTask(Context context) {
        this.context = context;
    }
}
