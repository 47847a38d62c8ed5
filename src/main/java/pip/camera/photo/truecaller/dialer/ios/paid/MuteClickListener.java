package pip.camera.photo.truecaller.dialer.ios.paid;

import android.media.AudioManager;
import android.view.View;

class MuteClickListener implements View.OnClickListener {
	final OutgoingCallerScreen screen;

	MuteClickListener(OutgoingCallerScreen paramOutgoingCallerScreen) {
		screen = paramOutgoingCallerScreen;
	}

	@Override
	public void onClick(View paramView) {
		// Toggles microphone mute. Mode 0 is MODE_NORMAL and 2 is MODE_IN_CALL: the mode is reset
		// to normal before reading the mute state, then set back to in-call.
		AudioManager localAudioManager = (AudioManager) this.screen
				.getSystemService("audio");
		localAudioManager.setMode(0);
		if (!(localAudioManager.isMicrophoneMute())) {
			localAudioManager.setMicrophoneMute(true);
			localAudioManager.setMode(2);
			// The mutehover icon shows the muted state, and mutebutton shows unmuted.
			screen.muteButton
					.setImageDrawable(screen.themeManager.getDrawable2("mutehover", screen.resources));
		} else {
			localAudioManager.setMicrophoneMute(false);
			localAudioManager.setMode(2);
			screen.muteButton
					.setImageDrawable(screen.themeManager.getDrawable2("mutebutton", screen.resources));
		}
	}
}
