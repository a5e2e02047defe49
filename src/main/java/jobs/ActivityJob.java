/*
 * Runnable that does one of two activity jobs, chosen by id. For the storage job arg is read as
 * the reply handle; for the screenshot job it is the event id.
 */
package jobs;

import app.audioplayer.PlayerAudioFocus;
import app.channel.ResultFallbackTask;
import app.channel.ResultReplyTask;

import b6.j;

import com.example.flutter3_chat.MainActivity;

import java.util.Map;

/**
 * Id 20 (on its own thread): answers the storage statistics on the UI thread, or STORAGE_UNAVAILABLE. Id 21 (on the UI
 * thread): tells the Dart side of the screen security channel about a screenshot, with its event id.
 */
public final class ActivityJob implements Runnable {
    public final int id;
    public final MainActivity activity;
    public final Object arg;

    public ActivityJob(int id, MainActivity activity, Object arg) {
        this.id = id;
        this.activity = activity;
        this.arg = arg;
    }

    @Override
    public void run() {
        // Any id other than 21 takes the storage path, not only 20.
        if (id == 21) {
            activity.securityChannel.invokeMethod("onScreenshot", arg);
            return;
        }
        // Any exception while reading the stats is caught, so arg always gets an answer on the UI
        // thread, either the stats or the fallback.
        try {
            Map stats = PlayerAudioFocus.getStorageStats(activity);
            activity.runOnUiThread(new ResultReplyTask((j) arg, stats, 0));
        } catch (Exception e) {
            activity.runOnUiThread(new ResultFallbackTask((j) arg, 0));
        }
    }
}
