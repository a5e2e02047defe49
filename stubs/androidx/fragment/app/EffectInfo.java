// Stand-in for the fragment library's special-effects info: a is the operation whose effect it describes.
package androidx.fragment.app;

public class EffectInfo {
    public final E0_2 a;

    public EffectInfo(E0_2 operation) {
        this.a = operation;
    }
}
