/*
 * Closes the fragment's appIconsPopup on a tap; the popup must exist before this listener fires.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class DismissClick implements android.view.View.OnClickListener {

	final DialpadFragment dialer;

	DismissClick(DialpadFragment dialerFragment) {
		dialer = dialerFragment;
	}

	@Override
	public void onClick(View v) {
		dialer.appIconsPopup.dismiss();
	}
}
