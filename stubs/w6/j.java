// Stand-in for kotlin's Unit under its obfuscated name.
package w6;

import kotlin.Unit;

public final class j {
    public static final Unit a = Unit.INSTANCE;

    private j() {
    }
}
