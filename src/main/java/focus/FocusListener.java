/*
 * Audio focus listener that passes every focus change to its PlayerAudioFocus owner.
 */
package focus;

import android.media.AudioManager;

import app.audioplayer.PlayerAudioFocus;

/** Both cases (1, the legacy listener; 2, the request's listener) hand the change to the owner. */
public final class FocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final PlayerAudioFocus owner;

    /**
     * Only the owner is stored; kind changes nothing in how changes are passed on.
     */
    public FocusListener(PlayerAudioFocus owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // The change value, such as AudioManager.AUDIOFOCUS_LOSS, is forwarded as is, with no
        // filtering here.
        owner.onAudioFocusChange(focusChange);
    }
}
