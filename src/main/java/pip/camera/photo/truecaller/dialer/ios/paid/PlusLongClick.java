/*
 * A long press appends a plus sign to the number, plays the 0 key sound and resets
 * nextResultIndex; returning true keeps a click from following.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class PlusLongClick implements android.view.View.OnLongClickListener {

	final DialpadFragment dialer;

	PlusLongClick(DialpadFragment dialerFragment) {
		dialer = dialerFragment;
	}

	@Override
	public boolean onLongClick(View v) {
		dialer.numberTextView.setText(dialer.numberTextView.getText() + "+");
		dialer.playKeySound("0", dialer.keypadPlayer);
		dialer.nextResultIndex = 0;
		return true;
	}
}
