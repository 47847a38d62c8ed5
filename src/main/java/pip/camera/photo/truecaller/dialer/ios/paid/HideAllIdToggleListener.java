/*
 * Toggles the hide-all id setting on click, storing it under "hideallid" and redrawing its button.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class HideAllIdToggleListener implements View.OnClickListener {
	final SettingsFragment settings;

	HideAllIdToggleListener(final SettingsFragment settings) {
		this.settings = settings;
	}
	public void onClick(View v) {
		if (settings.hideAllIdEnabled == false) {
			settings.onPrepare();
			settings.onFinish();
			settings.hideAllIdEnabled = true;
			final SharedPreferences.Editor editor = settings.preferences.edit();
			editor.putBoolean("hideallid", settings.hideAllIdEnabled);
			editor.commit();
			settings.hideAllIdButton.setImageDrawable(settings.themeHelper.getDrawable("button_on", settings.resources));
			//if hide all is on then hide id needs to be enabled
			settings.hideIdEnabled = true;
			// A second editor and commit write hideid after hideallid, so the two keys are saved
			// one after the other, not at once.
			final SharedPreferences.Editor hideIdEditor = settings.preferences.edit();
			hideIdEditor.putBoolean("hideid", settings.hideIdEnabled);
			hideIdEditor.commit();
			settings.hideIdButton.setImageDrawable(settings.themeHelper.getDrawable("button_on", settings.resources));
		} else if (settings.hideAllIdEnabled == true) {
			settings.onFinish();
			settings.hideAllIdEnabled = false;
			final SharedPreferences.Editor editor = settings.preferences.edit();
			editor.putBoolean("hideallid", settings.hideAllIdEnabled);
			editor.commit();
			// The themed drawable set on the next line replaces this packaged image.
			settings.hideAllIdButton.setImageResource(R.drawable.button_off);
			settings.hideAllIdButton.setImageDrawable(settings.themeHelper.getDrawable("button_off", settings.resources));
		}
	}
}
