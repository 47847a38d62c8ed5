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
			// actionButtonsShown is 0 while the buttons are hidden and 1 while shown, so each animation
			// runs once per change, not on every keystroke.
			if (dialer.actionButtonsShown == 0) {
				dialer.showActionButtons();
				dialer.actionButtonsShown = 1;
			}
		} else if (dialer.numberTextView.getText().toString().length() == 0 && dialer.actionButtonsShown == 1) {
			dialer.fadeOutActionButtons();
			dialer.actionButtonsShown = 0;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
