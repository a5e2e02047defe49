// Stand-in for the emoji library's loader callback: it hands the outcome on and then shuts the loading executor down.
package emoji;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoaderCallback implements loading.LoadListener {
    private final loading.LoadListener listener;

    private final ThreadPoolExecutor executor;

    public LoaderCallback(loading.LoadListener listener, ThreadPoolExecutor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object metadata) {
        try {
            listener.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            listener.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
