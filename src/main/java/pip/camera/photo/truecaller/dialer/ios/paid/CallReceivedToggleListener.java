/*
 * Toggles the call received popup on click, storing the new state and updating the themed button
 * images.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class CallReceivedToggleListener implements View.OnClickListener {
	final SettingsFragment settings;

	CallReceivedToggleListener(final SettingsFragment settings) {
		this.settings = settings;
	}
	public void onClick(View v) {
    	// call received popup
      	if (settings.callReceivedEnabled == false) {
      		settings.onPrepare();
      		settings.onFinish();
      		settings.callReceivedEnabled = true;
			// Turning call received on also forces incoming on, so call received is never left on
			// while incoming is off.
			settings.incomingEnabled = true;
      		final SharedPreferences.Editor editor = settings.preferences.edit();
      		editor.putBoolean("offoncallreceived", settings.callReceivedEnabled);
			editor.putBoolean("offonincoming", settings.incomingEnabled);
      		// Both keys go through one editor and a single commit, so they are stored together.
      		editor.commit();
      		
      		settings.incomingButton.setImageDrawable(settings.themeHelper.getDrawable("button_on", settings.resources));
			settings.callReceivedButton.setImageDrawable(settings.themeHelper.getDrawable("button_on", settings.resources));
      	} else if (settings.callReceivedEnabled == true) {
      		// Turning call received off leaves incoming and its button unchanged.
      		settings.onFinish();
      		settings.callReceivedEnabled = false;
      		final SharedPreferences.Editor editor = settings.preferences.edit();
      		editor.putBoolean("offoncallreceived", settings.callReceivedEnabled);
      		editor.commit();
      		
      		settings.callReceivedButton.setImageDrawable(settings.themeHelper.getDrawable("button_off", settings.resources));
      	}
    	
    }
}
