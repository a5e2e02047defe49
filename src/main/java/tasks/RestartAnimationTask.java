/*
 * Casts its target to LoginCoverLifecycle when run and restarts its animation; any other target
 * type throws ClassCastException at that point.
 */
package tasks;

import app.video.LoginCoverLifecycle;

/** Case 9, the only one built: restarts the login cover's frame animation. */
public final class RestartAnimationTask implements Runnable {
    public final Object target;

    public RestartAnimationTask(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        ((LoginCoverLifecycle) target).animation.start();
    }
}
