/*
 * Only holds its client API, fixed at construction; it has no behavior.
 */
package webview;

/** A native webview client whose callbacks go to the Dart side through its API. */
public final class ClientInstance {
    public final ClientApi api;

    public ClientInstance(ClientApi api) {
        this.api = api;
    }
}
