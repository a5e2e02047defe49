// Stand-in for an R8-merged kotlinx.coroutines flow collector; kind 1, the only one used, passes each value on to the
// downstream collector and returns its result.
package E0;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public class t_2 implements FlowCollector {
    private final FlowCollector downstream;

    public t_2(FlowCollector downstream, int kind) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(value, continuation);
    }
}
