/*
 * Wraps an activity in a Runnable whose run finishes it and removes its task from the recent-tasks
 * list; the id argument is not kept.
 */
package actions;

import android.app.Activity;

/** Action 27, the only one built: closes the app's task. */
public final class ActivityAction implements Runnable {
    public final Activity activity;

    public ActivityAction(Activity activity, int id) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishAndRemoveTask();
    }
}
