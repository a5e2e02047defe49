// Stand-in for appcompat's toolbar action bar: the window callback wrapper b it hands menu selections to.
package i;

public class ToolbarActionBar {
    public final WindowCallbackWrapper b;

    public ToolbarActionBar(WindowCallbackWrapper windowCallback) {
        b = windowCallback;
    }
}
