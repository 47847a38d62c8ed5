/*
 * Opens the Real_Caller_Id screen from the settings fragment on click.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;

class OpenRealCallerIdListener implements View.OnClickListener {
	final SettingsFragment settings;
	
	OpenRealCallerIdListener(final SettingsFragment settings) {
		this.settings = settings;
	}
	public void onClick(View v) {
		Intent intent = new Intent(settings.getActivity(), Real_Caller_Id.class);
		settings.startActivity(intent);
		// The new screen slides in with myslideleft while the current one holds still.
		settings.getActivity().overridePendingTransition(R.anim.myslideleft, R.anim.hold);
	}
}
