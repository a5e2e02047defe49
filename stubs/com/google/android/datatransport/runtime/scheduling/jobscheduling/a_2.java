// Stand-in for the transport runtime's merged Runnable class; kind 7 (the only kind used here) does nothing.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class a_2 implements Runnable {
    public a_2(int kind) {
    }

    @Override
    public void run() {
    }
}
