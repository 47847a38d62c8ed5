package pip.camera.photo.truecaller.dialer.ios.paid;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the action buttons when the field gains text and fades them when it empties.
 */
class NumberTextWatcher implements android.text.TextWatcher {

	final DialpadFragment dialer;

	NumberTextWatcher(DialpadFragment dialerFragment) {
		dialer = dialerFragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (dialer.numberTextView.getText().toString().length() > 0) {
			// bucketIndex is 0 while the buttons are hidden and 1 while shown, so each animation
			// runs once per change, not on every keystroke.
			if (dialer.bucketIndex == 0) {
				dialer.showActionButtons();
				dialer.bucketIndex = 1;
			}
		} else if (dialer.numberTextView.getText().toString().length() == 0 && dialer.bucketIndex == 1) {
			dialer.fadeOutActionButtons();
			dialer.bucketIndex = 0;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
