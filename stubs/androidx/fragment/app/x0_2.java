// Stand-in for the fragment library's transition implementation under its obfuscated name.
package androidx.fragment.app;

public class x0_2 {
}
