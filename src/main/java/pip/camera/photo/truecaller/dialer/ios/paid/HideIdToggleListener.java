/*
 * Toggles the hide id setting on click, storing the new state under "hideid" and swapping the
 * button between its on and off images.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class HideIdToggleListener implements View.OnClickListener {
	final SettingsFragment settings;
	
	HideIdToggleListener(final SettingsFragment settings) {
		this.settings = settings;
	}
	public void onClick(View v) {
		if (settings.hideIdEnabled == false) {
			// Only the switching-on branch calls onPrepare before onFinish.
			settings.onPrepare();
			settings.onFinish();
			settings.hideIdEnabled = true;
			final SharedPreferences.Editor editor = settings.preferences.edit();
			editor.putBoolean("hideid", settings.hideIdEnabled);
			editor.commit();
			// The themed drawable set next replaces this packaged image.
			settings.hideIdButton.setImageResource(R.drawable.button_on);
			settings.hideIdButton.setImageDrawable(settings.themeHelper.getDrawable("button_on", settings.resources));
		} else if (settings.hideIdEnabled == true) {
			settings.onFinish();
			settings.hideIdEnabled = false;
			final SharedPreferences.Editor editor = settings.preferences.edit();
			editor.putBoolean("hideid", settings.hideIdEnabled);
			editor.commit();
			settings.hideIdButton.setImageResource(R.drawable.button_off);
			settings.hideIdButton.setImageDrawable(settings.themeHelper.getDrawable("button_off", settings.resources));
		}
	}
}
