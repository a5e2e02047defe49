// Stand-in for a plugin's event-stream holder: its queuing sink holds events until the Dart side listens.
package n6;

public final class x_2 {
    public final com.alibaba.fastjson2.h_2 a = new com.alibaba.fastjson2.h_2();
}
