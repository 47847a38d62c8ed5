/*
 * Toggles outgoing-call handling on click, storing the new state under "offonoutgoing" and
 * updating the themed button image.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class OutgoingToggleListener implements View.OnClickListener {
	final SettingsFragment settings;

	OutgoingToggleListener(final SettingsFragment settings) {
		this.settings = settings;
	}
	public void onClick(View v) {
		if (settings.outgoingEnabled == false) {
			// Only the switching-on branch calls onPrepare, and it runs before onFinish.
			settings.onPrepare();
			settings.onFinish();
			settings.outgoingEnabled = true;
			final SharedPreferences.Editor editor = settings.preferences.edit();
			editor.putBoolean("offonoutgoing", settings.outgoingEnabled);
			// The flag is flipped first, so the new state is what gets stored; commit writes
			// synchronously.
			editor.commit();
			settings.outgoingButton.setImageDrawable(settings.themeHelper.getDrawable("button_on", settings.resources));
		} else if (settings.outgoingEnabled == true) {
			settings.onFinish();
			settings.outgoingEnabled = false;
			final SharedPreferences.Editor editor = settings.preferences.edit();
			editor.putBoolean("offonoutgoing", settings.outgoingEnabled);
			editor.commit();
			settings.outgoingButton.setImageDrawable(settings.themeHelper.getDrawable("button_off", settings.resources));
		}
	}
}
