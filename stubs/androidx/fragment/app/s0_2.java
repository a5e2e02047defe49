// Stand-in for the fragment library's transition helper under its obfuscated name: a is the platform implementation.
package androidx.fragment.app;

public final class s0_2 {
    public static final x0_2 a = new x0_2();

    private s0_2() {
    }
}
