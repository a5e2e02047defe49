package windowinfo;

import android.os.Build;

public final class BuildConstants {
    public static final int level = Build.VERSION.SDK_INT;

    private BuildConstants() {
    }
}
