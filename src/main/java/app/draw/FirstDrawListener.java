/*
 * Registers itself on the view's tree observer when constructed and, on every draw, posts task 20
 * to the main looper.
 */
package app.draw;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.task.TaskDispatcher;

/** Watches view for its first draw; task 20, posted to the main thread, marks the tracker drawn and stops watching. */
public class FirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public final DrawTracker tracker;
    public final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FirstDrawListener(DrawTracker tracker, View view) {
        this.tracker = tracker;
        this.view = view;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public void onDraw() {
        // Posted rather than done here because ViewTreeObserver forbids removing a draw listener
        // from inside onDraw; several frames may post it before it is removed.
        handler.post(new TaskDispatcher(20, this, this));
    }
}
