/*
 * Toggles the keypad sound setting on click, storing it under "keypadsound" and updating its
 * button image.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class KeypadSoundToggleListener implements View.OnClickListener {
	final SettingsFragment settings;

	KeypadSoundToggleListener(final SettingsFragment settings) {
		this.settings = settings;
	}
	public void onClick(View v) {
		if (settings.touchSoundEnabled == false) {
			// Neither branch calls onPrepare here; both call onFinish before changing the flag.
			settings.onFinish();
			settings.touchSoundEnabled = true;
			final SharedPreferences.Editor editor = settings.preferences.edit();
			editor.putBoolean("keypadsound", settings.touchSoundEnabled);
			editor.commit();
			settings.touchSoundButton.setImageDrawable(settings.themeHelper.getDrawable("button_on", settings.resources));
		} else {
			settings.onFinish();
			settings.touchSoundEnabled = false;
			final SharedPreferences.Editor editor = settings.preferences.edit();
			editor.putBoolean("keypadsound", settings.touchSoundEnabled);
			editor.commit();
			settings.touchSoundButton.setImageDrawable(settings.themeHelper.getDrawable("button_off", settings.resources));
		}
	}
}
