// Stand-in for the fragment library's animation effect under its obfuscated name: c is the info of the operation that
// it belongs to.
package androidx.fragment.app;

public class e_2 {
    public final EffectInfo c;

    public e_2(EffectInfo info) {
        this.c = info;
        info.a.effects.add(this);
    }
}
