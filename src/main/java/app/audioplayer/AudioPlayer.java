/*
 * Plain holder of the audio context, a Supplier of the AudioManager and the Flutter channel for
 * events; this class sets none of them.
 */
package app.audioplayer;

import android.media.AudioManager;

import audiocontext.AudioContext;

import com.google.common.base.Supplier;

import io.flutter.plugin.common.MethodChannel;

/** What the focus helper and the player listeners read of a player. */
public class AudioPlayer {
    public AudioContext audioContext;
    public Supplier<AudioManager> audioManager;
    public MethodChannel eventChannel;
}
