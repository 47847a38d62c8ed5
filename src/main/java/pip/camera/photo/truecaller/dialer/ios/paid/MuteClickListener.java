/*
 * Toggles microphone mute for the outgoing-call screen and swaps the mute button's themed
 * drawable: "mutehover" when muted, "mutebutton" when not.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

class MuteClickListener implements View.OnClickListener {
	final OutgoingCallerScreen screen;

	MuteClickListener(OutgoingCallerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		// Toggles microphone mute: the mode is reset to normal before reading the mute state, then
		// set back to in-call.
		AudioManager audioManager = (AudioManager) this.screen
				.getSystemService(Context.AUDIO_SERVICE);
		audioManager.setMode(AudioManager.MODE_NORMAL);
		// The new state is the reverse of the one read here, so one tap mutes and the next
		// unmutes. Both branches end in MODE_IN_CALL.
		if (!(audioManager.isMicrophoneMute())) {
			audioManager.setMicrophoneMute(true);
			audioManager.setMode(AudioManager.MODE_IN_CALL);
			screen.muteButton
					.setImageDrawable(screen.themeManager.getDrawable("mutehover", screen.resources));
		} else {
			audioManager.setMicrophoneMute(false);
			audioManager.setMode(AudioManager.MODE_IN_CALL);
			screen.muteButton
					.setImageDrawable(screen.themeManager.getDrawable("mutebutton", screen.resources));
		}
	}
}
