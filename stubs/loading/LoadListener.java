// Stand-in for the emoji library's metadata loader callback: told of the loaded font or of the failure.
package loading;

public interface LoadListener {
    void onLoaded(Object metadata);

    void onFailed(Throwable error);
}
