/*
 * Receives the activity's screen-capture callback. Only when screenshot protection or screenshot
 * detection is on for MainActivity does it log the event and post an ActivityJob, carrying a fresh
 * random event id, to the UI thread.
 */
package app.channel;

import android.app.Activity;
import android.util.Log;

import com.example.flutter3_chat.MainActivity;

import java.util.UUID;

import jobs.ActivityJob;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenCaptureListener implements Activity.ScreenCaptureCallback {
    public final MainActivity activity;

    public ScreenCaptureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScreenCaptured() {
        MainActivity activity = this.activity;
        // A new random id is made for each capture, even when the capture is then ignored.
        String eventId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(eventId, "toString(...)");
        // When both flags are off, the capture is dropped without logging.
        if (!activity.secureEnabled && !activity.screenshotDetectionEnabled) {
            return;
        }
        Log.i("VendorPushBridge", "Screenshot attempt detected; forwarding warning event to Flutter");
        // runOnUiThread is used because onScreenCaptured is not guaranteed to be called on the UI
        // thread.
        activity.runOnUiThread(new ActivityJob(21, activity, eventId));
    }
}
