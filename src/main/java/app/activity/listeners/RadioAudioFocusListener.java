/*
 * Pauses radio playback when audio focus is lost, either briefly or for good. Focus gains and
 * losses that allow ducking are ignored.
 */
package app.activity.listeners;

import android.media.AudioManager;

import solrovex.player.activity.RadioActivity;

public final class RadioAudioFocusListener
        implements AudioManager.OnAudioFocusChangeListener
{
    public final RadioActivity activity;

    public RadioAudioFocusListener(RadioActivity activity ) {
        this.activity = activity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange ) {
        RadioActivity radioActivity = activity;
        // Only a transient or permanent focus loss stops playback
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT && focusChange != AudioManager.AUDIOFOCUS_LOSS) return;

        try {

            // The player is a static field on RadioActivity. pausePlayback runs only while it is
            // playing, and any exception is printed and swallowed so the focus callback does not
            // throw.
            if (RadioActivity.player.isPlaying())
                radioActivity.pausePlayback();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
