/*
 * Toggles the block id setting on each click, keeping the fragment's blockIdEnabled flag, the
 * stored "blockid" preference and the button image in step.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class BlockIdToggleListener implements View.OnClickListener {
	final SettingsFragment settings;

	BlockIdToggleListener(final SettingsFragment settings) {
		this.settings = settings;
	}
	public void onClick(View v) {
    	// Block id
    	if (settings.blockIdEnabled == false) {
      		// Only the switching-on branch calls onPrepare, and it runs before onFinish; switching
      		// off calls onFinish alone.
      		settings.onPrepare();
      		settings.onFinish();
      		settings.blockIdEnabled = true;
      		final SharedPreferences.Editor editor = settings.preferences.edit();
      		// The flag is flipped first, so the new state is what gets stored; commit writes
      		// synchronously.
      		editor.putBoolean("blockid", settings.blockIdEnabled);
      		editor.commit();
      		settings.blockIdButton.setImageDrawable(settings.themeHelper.getDrawable("button_on", settings.resources));
      	} else if (settings.blockIdEnabled == true) {
      		settings.onFinish();
      		settings.blockIdEnabled = false;
      		final SharedPreferences.Editor editor = settings.preferences.edit();
      		editor.putBoolean("blockid", settings.blockIdEnabled);
      		editor.commit();
      		settings.blockIdButton.setImageDrawable(settings.themeHelper.getDrawable("button_off", settings.resources));
      	}
    }
}
