/*
 * Appends the tapped view's tag text to the number, plays the hash key sound and resets
 * nextResultIndex; unlike digit keys, it does not rerun the contact search.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class HashKeyClick implements android.view.View.OnClickListener {

	final DialpadFragment dialer;

	HashKeyClick(DialpadFragment dialerFragment) {
		dialer = dialerFragment;
	}

	@Override
	public void onClick(View v) {
		String code = "" + v.getTag();
		dialer.numberTextView.setText(dialer.numberTextView.getText() + code);
		dialer.playKeySound("hash", dialer.keypadPlayer);
		dialer.nextResultIndex = 0;
	}
}
