/*
 * Declares what an audio player backend must offer: setting source, audio context, volume, balance
 * and looping; the prepare, start, pause, stop, reset and release calls; seeking; and position and
 * duration queries returned as nullable Integers.
 */
package app.audioplayer;

import audiocontext.AudioContext;

import source.MediaSource;

public interface PlayerControl {
    Integer getCurrentPosition();

    Integer getDuration();

    boolean isPlaying();

    void pause();

    void prepare();

    void release();

    void reset();

    void seekTo(int position);

    void setAudioContext(AudioContext audioContext);

    void setBalance(float left, float right);

    void setLooping(boolean looping);

    void setSource(MediaSource source);

    void setVolume(float volume);

    void start();

    void stop();
}
