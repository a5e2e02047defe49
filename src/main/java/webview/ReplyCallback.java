package webview;

import java.util.List;

import kotlin.Unit;

/**
 * Turns the Dart side's answer to a webview client callback into a result for the handler: [code, message, details]
 * is an error, any other list success, and anything else (null: nobody listens) a channel error.
 */
public final class ReplyCallback implements plugin.BinaryMessenger.Reply {
    private final replies.ReplyHandler handler;

    private final String channelName;

    public ReplyCallback(replies.ReplyHandler handler, int kind) {
        this.handler = handler;
        this.channelName = kind == 13
                ? "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest"
                : "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading";
    }

    @Override
    public void reply(Object reply) {
        if (reply instanceof List) {
            List answer = (List) reply;
            if (answer.size() > 1) {
                handler.invoke(errors.ResultErrors.failure((String) answer.get(0), (String) answer.get(1), answer.get(2)));
            } else {
                handler.invoke(Unit.INSTANCE);
            }
        } else {
            handler.invoke(errors.ResultErrors.failure("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", ""));
        }
    }
}
