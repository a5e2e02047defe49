// Stand-in for the fragment library's default special-effects controller under its obfuscated name: o tells a pop.
package androidx.fragment.app;

public class n_2 {
    public boolean o;
}
