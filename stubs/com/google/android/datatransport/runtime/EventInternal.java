// Stand-in for the transport runtime's telemetry event.
package com.google.android.datatransport.runtime;

public final class EventInternal {
}
