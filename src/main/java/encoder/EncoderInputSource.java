package encoder;

/** An encoder's input; this plain one feeds the codec's own input buffers. */
public class EncoderInputSource {
}
