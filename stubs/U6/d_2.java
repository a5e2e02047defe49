// Stand-in for kotlinx.coroutines' Flow: p collects the flow into a collector.
package U6;

public interface d_2 {
    Object p(e_2 collector, z6.c_2 continuation);
}
