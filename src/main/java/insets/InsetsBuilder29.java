/*
 * Builds window insets with WindowInsets.Builder, which needs API 29, so the holder gets empty
 * insets.
 */
package insets;

import android.view.WindowInsets;

public class InsetsBuilder29 extends InsetsBuilderBase {
    @Override
    public WindowInsetsHolder build() {
        return new WindowInsetsHolder(new WindowInsets.Builder().build());
    }
}
