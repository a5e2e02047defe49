// Stand-in for the transport runtime's synchronization guard: the critical section that it runs.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
