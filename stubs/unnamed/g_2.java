// Flutter engine stand-in: the standard codec under its obfuscated name.
package unnamed;

public class g_2 extends codec.StandardMessageCodec {
    public g_2(int kind) {
        super(kind);
    }
}
