// Stand-in for kotlinx.coroutines' FlowCollector: emit takes one value of the flow.
package U6;

public interface e_2 {
    Object emit(Object value, z6.c_2 continuation);
}
