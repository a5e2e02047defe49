/*
 * Receives encoding failures as EncodeException, and the stop notice that CallbackTask posts.
 */
package encoder;

/** Hears an encoder's errors and its stop. */
public interface EncoderCallback {
    void onEncodeError(EncodeException error);

    void onEncodeStop();
}
