/*
 * Exercises the login-page video helpers under Robolectric. The first test drives one MediaPlayer
 * through VideoPreparedListener and then LoginVideoLifecycle. The second ties a FrameAnimation to
 * the page's state through LoginCoverLifecycle, and the third checks the matrix VideoSizeListener
 * gives the view. The player sits in a one-element array that the lifecycle callback can clear,
 * and the first test reads that slot back as null.
 */
package app.video;

import static org.junit.Assert.*;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import com.mobile.auth.gatewayauth.LoginAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LoginVideoTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void videoStartsHidesCoverAndFollowsTheLoginPage() throws Exception {
        // MediaInfo(1000, 0) registers a 1000 ms clip with no preparation delay for this path, so
        // the shadow player accepts the data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("login.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer[] players = {new MediaPlayer()};
        MediaPlayer mp = players[0];
        ImageView cover = new ImageView(app);
        mp.setDataSource("login.mp4");
        mp.setOnPreparedListener(new VideoPreparedListener(players, cover));
        // prepareAsync only posts the prepared callback, and idling the main looper delivers it.
        // The listener must start playback there for isPlaying to hold.
        mp.prepareAsync();
        ShadowLooper.idleMainLooper();
        assertTrue(mp.isPlaying());
        // This simulates the first rendered frame. The cover is expected to be hidden only now,
        // not on prepare.
        shadowOf(mp).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        assertEquals(View.GONE, cover.getVisibility());
        // The callback is registered on the application before the page is built, so it sees the
        // page's pause, resume and destroy.
        app.registerActivityLifecycleCallbacks(new LoginVideoLifecycle(players));
        // setup() runs create, start, resume and visible, so this pause is the first the callback
        // sees. Pausing the login page must pause the shared player.
        ActivityController<LoginAuthActivity> page = Robolectric.buildActivity(LoginAuthActivity.class).setup().pause();
        assertFalse(mp.isPlaying());
        page.resume();
        assertTrue(mp.isPlaying());
        // After destroy the callback is expected to release the player and null the array slot.
        page.pause().stop().destroy();
        assertNull(players[0]);
    }

    @Test
    public void coverAnimationStopsAndRestarts() {
        FrameAnimation anim = new FrameAnimation();
        anim.addFrame(new ColorDrawable(), 100);
        anim.addFrame(new ColorDrawable(), 100);
        ActivityController<LoginAuthActivity> page = Robolectric.buildActivity(LoginAuthActivity.class).create();
        ImageView cover = new ImageView(page.get());
        page.get().setContentView(cover);
        app.registerActivityLifecycleCallbacks(new LoginCoverLifecycle(anim, cover));
        // The start is not immediate. The animation is still stopped right after visible(), but it
        // is running once the main looper has idled 50 ms.
        page.start().resume().visible();
        assertFalse(anim.isRunning());
        ShadowLooper.idleMainLooper(50, MILLISECONDS);
        assertTrue(anim.isRunning());
        // Pausing the page must stop the animation again.
        page.pause();
        assertFalse(anim.isRunning());
    }

    @Test
    public void videoIsScaledToCoverTheView() {
        TextureView view = new TextureView(app);
        // Take a 1000x1000 view and a 2000x1000 video. To cover the view, the width is scaled by 2
        // and the height by 1, and the 2000 px wide image is shifted left by (2000 - 1000) / 2 =
        // 500. That gives the matrix [2, 0, -500; 0, 1, 0; 0, 0, 1].
        view.layout(0, 0, 1000, 1000);
        MediaPlayer[] players = {new MediaPlayer() {
            public int getVideoWidth() { return 2000; }
            public int getVideoHeight() { return 1000; }
        }};
        // The size arguments passed are 0, so the expected matrix shows that the listener reads
        // the size from the player's getVideoWidth and getVideoHeight.
        new VideoSizeListener(new VideoResource(), players, view).onVideoSizeChanged(players[0], 0, 0);
        float[] v = new float[9];
        view.getTransform(null).getValues(v);
        assertArrayEquals(new float[] {2, 0, -500, 0, 1, 0, 0, 0, 1}, v, 0);
    }
}
