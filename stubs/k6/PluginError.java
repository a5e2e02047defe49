// Stand-in for the in-app-purchase plugin's error: an error code, a message and details from the Dart side or the channel.
package k6;

public final class PluginError extends RuntimeException {
    public final String code;
    public final Object details;

    public PluginError(String code, String message, Object details) {
        super(message);
        this.code = code;
        this.details = details;
    }
}
