// Stand-in for the face-verification SDK's record service, whose server can't be had: exceptions go to the log.
package com.dtf.face.log;

import android.util.Log;

public final class RecordService {
    private static final RecordService INSTANCE = new RecordService();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e("RecordService", "Recorded exception", throwable);
    }
}
