/*
 * Pauses and resumes a MusicPlayer as Android audio focus changes. The player's resumeOnFocusGain
 * flag carries state between calls: a transient loss sets it when it interrupts playback, and a
 * later gain consumes it. When the player has no MediaPlayer, focus is given up instead.
 */
package convert2mp3.app.download.you.tube.cut.tomp3.cut.mp4.result;

import android.media.AudioManager;

final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final MusicPlayer player;

    AudioFocusListener(MusicPlayer musicPlayer) {
        player = musicPlayer;
    }

    @Override
    public final void onAudioFocusChange(int type) {
        if (player.mediaPlayer ==null) {
            player.audioManager.abandonAudioFocus(this);
        } else {

            switch (type){
                case AudioManager.AUDIOFOCUS_LOSS:

                    // Permanent loss clears the flag, so a later gain will not restart playback.
                    player.resumeOnFocusGain = false;
                    player.mediaPlayer.pause();
                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:


                // A transient loss falls through to here, so it is handled exactly like the duck
                // case.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    if (player.mediaPlayer.isPlaying()) {
                        player.resumeOnFocusGain = true;
                        player.mediaPlayer.pause();
                    }
                    break;

                case AudioManager.AUDIOFOCUS_GAIN:
                    if (player.resumeOnFocusGain) {
                        player.resumeOnFocusGain= false;
                        player.play();
                    }
                    break;

            }


            // Refreshes the player's state after every change that reaches this branch, including
            // focus types the switch ignores.
            player.updatePlayState();
        }
    }
}
