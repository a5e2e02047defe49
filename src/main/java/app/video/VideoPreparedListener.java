/*
 * Once preparation finishes, attaches an info listener that hides the cover on the first frame,
 * then starts playback on slot 0 of the shared array.
 */
package app.video;

import android.media.MediaPlayer;
import android.widget.ImageView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer[] players;
    public final ImageView cover;

    public VideoPreparedListener(MediaPlayer[] players, ImageView cover) {
        this.players = players;
        this.cover = cover;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        players[0].setOnInfoListener(new VideoInfoListener(this));
        players[0].start();
    }
}
