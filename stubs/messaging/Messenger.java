// Flutter engine stand-in: the binary messenger under the name the webview callbacks use; the logic is plugin.BinaryMessenger's.
package messaging;

public class Messenger extends plugin.BinaryMessenger {
}
