/*
 * Only holds the registrar, fixed at construction; it sends nothing itself.
 */
package webview;

/** The Dart-side API of the webview clients, reached through the registrar. */
public final class ClientApi {
    public final bridge.ApiRegistrar registrar;

    public ClientApi(bridge.ApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
