/*
 * Checked error for encoding failures, carrying a message and a cause; onEncodeError receives it.
 */
package encoder;

/** An error while encoding. */
public class EncodeException extends Exception {
    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
