// Flutter engine stand-in: the result of a method call.
package c6;

public interface r_2 {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
