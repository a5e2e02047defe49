package core;

/** Where a recorder's video encoders come from. */
public interface EncoderProvider {
}
