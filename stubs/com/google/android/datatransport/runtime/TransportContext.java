// Stand-in for the transport runtime's transport context: the backend that an event goes to.
package com.google.android.datatransport.runtime;

public final class TransportContext {
}
