/*
 * Toggles incoming-call handling on click and keeps the call received setting consistent with it
 * in the stored preferences and buttons.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class IncomingToggleListener implements View.OnClickListener {
	final SettingsFragment settings;

	IncomingToggleListener(final SettingsFragment settings) {
		this.settings = settings;
	}
	public void onClick(View v) {
		if (settings.incomingEnabled == false) {
			settings.onPrepare();
			settings.onFinish();
			settings.incomingEnabled = true;
			final SharedPreferences.Editor editor = settings.preferences.edit();
			editor.putBoolean("offonincoming", settings.incomingEnabled);
			// Switching incoming on also stores real_id_service as false in the same commit.
			editor.putBoolean("real_id_service", false);
			editor.commit();
			settings.incomingButton.setImageDrawable(settings.themeHelper.getDrawable("button_on", settings.resources));
		} else if (settings.incomingEnabled == true) {
			settings.onFinish();
			settings.incomingEnabled = false;
			// Switching incoming off forces call received off as well, the reverse of
			// CallReceivedToggleListener, which turns incoming on with it.
			settings.callReceivedEnabled = false;
			final SharedPreferences.Editor editor = settings.preferences.edit();
			editor.putBoolean("offonincoming", settings.incomingEnabled);
			editor.putBoolean("offoncallreceived", settings.callReceivedEnabled);
			editor.commit();
			
			settings.incomingButton.setImageDrawable(settings.themeHelper.getDrawable("button_off", settings.resources));
			settings.callReceivedButton.setImageDrawable(settings.themeHelper.getDrawable("button_off", settings.resources));
		}
	}
}
