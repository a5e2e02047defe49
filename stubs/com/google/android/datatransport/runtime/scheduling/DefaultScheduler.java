// Stand-in for the transport runtime's scheduler (telemetry upload is a service that can't be had): a() is its
// critical section, which persists the event in the event store under its context.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultScheduler {
    public final Map<TransportContext, List<EventInternal>> eventStore = new HashMap<>();

    public static Object a(DefaultScheduler scheduler, TransportContext context, EventInternal event) {
        scheduler.eventStore.computeIfAbsent(context, key -> new ArrayList<>()).add(event);
        return null;
    }
}
