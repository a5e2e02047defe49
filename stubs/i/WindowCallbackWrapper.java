// Stand-in for appcompat's window callback wrapper: the window callback V it wraps.
package i;

import android.view.Window;

public class WindowCallbackWrapper {
    public final Window.Callback V;

    public WindowCallbackWrapper(Window.Callback callback) {
        V = callback;
    }
}
