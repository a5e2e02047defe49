/*
 * Routes every reply through one delegate, built per instance and bound to one channel name.
 */
package webview;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Turns the Dart side's answer to a webview client callback into a result for the handler; the answer is read as any
 * pigeon reply is (k6.e_2): [code, message, details] is an error, any other list success, and anything else (null:
 * nobody listens) a channel error.
 */
public final class ReplyCallback implements plugin.BinaryMessenger.Reply {
    private final k6.e_2 delegate;

    public ReplyCallback(replies.ReplyHandler handler, int kind) {
        // Kind 13 picks the client-certificate channel; every other kind picks requestLoading.
        String channelName = kind == 13
                ? "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest"
                : "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading";
        // A null error becomes Unit and any other error becomes a Kotlin failure result before the
        // handler sees it; the value itself is dropped.
        this.delegate = new k6.e_2((value, error) -> handler.invoke(error == null ? Unit.INSTANCE : ResultKt.createFailure(error)),
                channelName, kind);
    }

    @Override
    public void reply(Object reply) {
        delegate.reply(reply);
    }
}
