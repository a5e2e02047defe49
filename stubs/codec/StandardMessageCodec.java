// Flutter engine stand-in: the standard codec, which is every codec name at once; messages pass as Java objects.
package codec;

public class StandardMessageCodec implements c6.n_2 {
    public StandardMessageCodec(int kind) {
    }
}
