// Stand-in for the in-app-purchase plugin's callback API toward Dart: the messenger it sends on and its lazily made codec.
package k6;

public final class f_2 {
    public static final kotlin.Lazy b = kotlin.LazyKt.lazy(() -> new codec.StandardMessageCodec(1));

    public final plugin.BinaryMessenger a;

    public f_2(plugin.BinaryMessenger messenger) {
        this.a = messenger;
    }
}
