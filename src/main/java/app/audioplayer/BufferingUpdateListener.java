/*
 * Receives MediaPlayer buffering progress for an AudioPlayer, ignores the percentage, and only
 * dereferences the stored player without changing any state.
 */
package app.audioplayer;

import android.media.MediaPlayer;

public final class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    public final AudioPlayer player;

    public BufferingUpdateListener(AudioPlayer audioPlayer) {
        this.player = audioPlayer;
    }

    @Override // android.media.MediaPlayer.OnBufferingUpdateListener
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        this.player.getClass();
    }
}
