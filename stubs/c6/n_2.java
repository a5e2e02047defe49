// Flutter engine stand-in: the codec type under its obfuscated name.
package c6;

public interface n_2 extends messaging.MessageCodec {
}
