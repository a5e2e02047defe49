/*
 * Plain holder of one WindowInsets value, which is null on the base builder.
 */
package insets;

import android.view.WindowInsets;

public class WindowInsetsHolder {
    public final WindowInsets insets;

    public WindowInsetsHolder(WindowInsets insets) {
        this.insets = insets;
    }
}
