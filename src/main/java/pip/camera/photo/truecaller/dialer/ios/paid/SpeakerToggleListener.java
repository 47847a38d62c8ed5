/*
 * Click handler that toggles speakerphone through the system AudioManager, putting the mode to
 * MODE_IN_CALL in either branch. It also swaps the screen's speakerButton image for the themed
 * drawable named for the new state.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

class SpeakerToggleListener implements View.OnClickListener {
    final OutgoingCallerScreen screen;

    SpeakerToggleListener(OutgoingCallerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        AudioManager audioManager = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        // The current state picks the branch, so the icon follows the result: off turns on and
        // shows "speakerhover", and on turns off and shows "speaker".
        if (!audioManager.isSpeakerphoneOn()) {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(true);
            screen.speakerButton.setImageDrawable(screen.themeManager.getDrawable("speakerhover", screen.resources));
        } else {
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(false);
            screen.speakerButton.setImageDrawable(screen.themeManager.getDrawable("speaker", screen.resources));
        }


    }
}
