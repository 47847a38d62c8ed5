/*
 * Keypad handler for the child lock: appends the clicked view's tag, not keyTag, to the passcode
 * field, then plays the sound for keyTag with the given player.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.media.MediaPlayer;
import android.view.View;

class DigitKeyClick implements View.OnClickListener {
    final Childlock activity;
    final String keyTag;
    final MediaPlayer player;

    DigitKeyClick(Childlock childlock, String tag, MediaPlayer mediaPlayer) {
        activity = childlock;
        keyTag = tag;
        player = mediaPlayer;
    }

    @Override
    public void onClick(View view) {
        String clickedKey = "" + view.getTag();
        activity.passcodeInput.setText(activity.passcodeInput.getText() + clickedKey);
        activity.playKeySound(keyTag, player);
    }
}
