/*
 * A long press clears the number and name, clears the search with null, and restores the add icon,
 * digit buttons and call button. It also resets nextResultIndex and plays the key sound for "9".
 * Returning false leaves the press unconsumed.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import pip.camera.photo.truecaller.dialer.ios.paid.ads.AdsManager;

class ClearLongClick implements android.view.View.OnLongClickListener {

	final DialpadFragment dialer;

	ClearLongClick(DialpadFragment dialerFragment) {
		dialer = dialerFragment;
	}

	@Override
	public boolean onLongClick(View v) {
		dialer.numberTextView.setText("");
		dialer.nameTextView.setText("");
		dialer.addButton.setImageDrawable(dialer.skinManager.getDrawable("d_add", dialer.skinResources));
		dialer.showDigitButtons();
		AdsManager.getInstance().setSearchText(null);
		dialer.playKeySound("9", dialer.keypadPlayer);
		dialer.nextResultIndex = 0;
		dialer.resetCallButton();
		dialer.fadeInCallButton();
		return false;
	}
}
