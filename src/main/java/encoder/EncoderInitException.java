/*
 * Checked error that wraps the cause when a codec could not be created or configured.
 */
package encoder;

/** The codec could not be created or configured. */
public class EncoderInitException extends Exception {
    public EncoderInitException(Throwable cause) {
        super(cause);
    }
}
