// Flutter engine stand-in: an event sink of an event channel.
package c6;

public interface g_2 {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void endOfStream();
}
