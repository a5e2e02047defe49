// Flutter engine stand-in: the codec type under the name the webview callbacks use.
package messaging;

public interface MessageCodec extends plugin.MessageCodec {
}
