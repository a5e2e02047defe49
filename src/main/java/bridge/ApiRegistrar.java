/*
 * Shared dependencies of the webview host APIs. The codec is created once per registrar as a
 * StandardMessageCodec given 1, and getCodec returns that same instance every time.
 */
package bridge;

/** What the webview APIs share: the instance manager, the messenger to the Dart side and the codec. */
public final class ApiRegistrar {
    public final common.InstanceManager instanceManager;

    public final messaging.Messenger messenger;

    private final messaging.MessageCodec codec = new codec.StandardMessageCodec(1);

    public ApiRegistrar(common.InstanceManager instanceManager, messaging.Messenger messenger) {
        this.instanceManager = instanceManager;
        this.messenger = messenger;
    }

    public messaging.MessageCodec getCodec() {
        return codec;
    }
}
