// Stand-in for an R8-merged kotlinx.coroutines flow collector; kind 1, the only one used, passes each value on to the
// downstream collector and returns its result.
package E0;

public class t_2 implements U6.e_2 {
    private final U6.e_2 downstream;

    public t_2(U6.e_2 downstream, int kind) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, z6.c_2 continuation) {
        return downstream.emit(value, continuation);
    }
}
