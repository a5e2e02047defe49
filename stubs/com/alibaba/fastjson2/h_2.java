// Stand-in for an obfuscated plugin class (a queuing event sink): it holds stream events until a sink W is set, and O()
// hands what it holds to W in order.
package com.alibaba.fastjson2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class h_2 implements c6.g_2 {
    public volatile c6.g_2 W;
    private final List<Consumer<c6.g_2>> pending = new ArrayList<>();

    @Override
    public void success(Object event) {
        hold(sink -> sink.success(event));
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        hold(sink -> sink.error(errorCode, errorMessage, errorDetails));
    }

    @Override
    public void endOfStream() {
        hold(c6.g_2::endOfStream);
    }

    /** Without a sink the events stay held. */
    public synchronized void O() {
        c6.g_2 sink = W;
        if (sink == null) {
            return;
        }
        for (Consumer<c6.g_2> event : pending) {
            event.accept(sink);
        }
        pending.clear();
    }

    private synchronized void hold(Consumer<c6.g_2> event) {
        pending.add(event);
        O();
    }
}
