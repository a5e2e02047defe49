/*
 * Keeps a shared media player in step with the login authorization screen. Playback pauses when
 * that screen pauses and resumes when it resumes. On destroy, the player is stopped, released and
 * cleared before the callbacks unregister themselves. The player sits in a one-element array
 * shared with other listeners, so clearing slot 0 is seen by every holder of that array.
 */
package app.video;

import android.app.Activity;
import android.app.Application;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.mobile.auth.gatewayauth.LoginAuthActivity;

public final class LoginVideoLifecycle implements Application.ActivityLifecycleCallbacks {
    public final MediaPlayer[] player;

    public LoginVideoLifecycle(MediaPlayer[] player) {
        this.player = player;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof LoginAuthActivity) {
            if (this.player[0] != null && this.player[0].isPlaying()) {
                this.player[0].pause();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof LoginAuthActivity) {
            if (this.player[0] != null && !this.player[0].isPlaying()) {
                this.player[0].start();
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof LoginAuthActivity) {
            // The player is already paused by onActivityPaused here, so release it whether or not it plays
            if (this.player[0] != null) {
                if (this.player[0].isPlaying()) {
                    this.player[0].stop();
                }
                this.player[0].release();
                // With the slot cleared, the null checks in pause and resume skip the released
                // player.
                this.player[0] = null;
            }
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
