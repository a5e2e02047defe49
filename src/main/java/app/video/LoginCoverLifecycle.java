/*
 * Ties a frame animation over a cover image to the login authorization screen. The animation stops
 * when that screen pauses and restarts through a delayed task posted on the cover view when it
 * resumes, and the callbacks unregister themselves when the screen is destroyed. Events from any
 * other activity are ignored, because these callbacks receive every activity in the application.
 */
package app.video;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.ImageView;

import com.mobile.auth.gatewayauth.LoginAuthActivity;

import tasks.RestartAnimationTask;

public final class LoginCoverLifecycle implements Application.ActivityLifecycleCallbacks {
    public final FrameAnimation animation;
    public final ImageView cover;

    public LoginCoverLifecycle(FrameAnimation frameAnimation, ImageView imageView) {
        this.animation = frameAnimation;
        this.cover = imageView;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (activity instanceof LoginAuthActivity) {
            if (this.animation != null && this.animation.isRunning()) {
                this.animation.stop();
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (activity instanceof LoginAuthActivity) {
            if (this.animation != null && !this.animation.isRunning()) {
                RestartAnimationTask resumeTask = new RestartAnimationTask(this, 9);
                // Posting on the cover view with a 50 ms delay runs the restart on the main thread
                // after the resume callback has returned.
                this.cover.postDelayed(resumeTask, 50L);
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity instanceof LoginAuthActivity) {
            // Unregistering stops later login screens from reaching an animation that belongs to
            // this one.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
