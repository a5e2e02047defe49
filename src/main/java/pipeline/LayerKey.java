package pipeline;

/** An input edge of a processing node; the layers drawn from it are keyed by it. */
public final class LayerKey {
}
