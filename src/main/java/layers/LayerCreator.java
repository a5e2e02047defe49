/*
 * Keeps a map from each output key to the input edge and the output value its layer is drawn from.
 */
package layers;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

/** Builds the output layers of a processing node, one for each output, each drawn from an input edge. */
public final class LayerCreator {
    /** For each output's key: the input edge and the output its layer is drawn on. */
    public final Map<Object, Pair<pipeline.LayerKey, Object>> layers = new HashMap<>();

    /** (Re)creates the layer of the output entry, replacing the one it had. */
    public void createLayer(pipeline.LayerKey input, Map.Entry output) {
        // put replaces an earlier pair for the same key, so each output holds at most one layer.
        layers.put(output.getKey(), Pair.create(input, output.getValue()));
    }
}
