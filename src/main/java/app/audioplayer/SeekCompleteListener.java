/*
 * Forwards a MediaPlayer seek-completion callback to the owning AudioPlayer's event channel. It
 * does so by invoking "audio.onSeekComplete" with a new empty argument map; the MediaPlayer
 * argument is not used.
 */
package app.audioplayer;

import android.media.MediaPlayer;

import java.util.HashMap;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final AudioPlayer player;

    public SeekCompleteListener(AudioPlayer audioPlayer) {
        this.player = audioPlayer;
    }

    @Override // android.media.MediaPlayer.OnSeekCompleteListener
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        AudioPlayer audioPlayer = this.player;
        audioPlayer.audioManager.getClass();
        audioPlayer.eventChannel.invokeMethod("audio.onSeekComplete", new HashMap());
    }
}
