/*
 * Deletes the last character of the typed number and refreshes the search and the name line to
 * match what remains. It first resets nextResultIndex, restores the add icon and shows the digit
 * buttons; with nothing typed, only those resets happen. When the number becomes empty, the search
 * text is cleared with null and the name blanked. Otherwise the first search result, if any,
 * supplies the name.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import pip.camera.photo.truecaller.dialer.ios.paid.ads.AdsManager;
import pip.camera.photo.truecaller.dialer.ios.paid.photo.SearchContact;

class BackspaceClick implements android.view.View.OnClickListener {

	final DialpadFragment dialer;

	BackspaceClick(DialpadFragment dialerFragment) {
		dialer = dialerFragment;
	}

	@Override
	public void onClick(View v) {

		String removeNumber = dialer.numberTextView.getText().toString();
		dialer.nextResultIndex = 0;

		dialer.addButton.setImageDrawable(dialer.skinManager.getDrawable("d_add", dialer.skinResources));
		dialer.showDigitButtons();
		if (removeNumber.length() >= 1) {
			removeNumber = removeNumber.substring(0, removeNumber.length() - 1);
			dialer.numberTextView.setText(removeNumber);
			dialer.playKeySound("9", dialer.keypadPlayer);
			if (removeNumber.length() == 0) {
				dialer.nameTextView.setText("");
				AdsManager.getInstance().setSearchText(null);
			} else {
				AdsManager.getInstance().setSearchText(removeNumber);
				if (AdsManager.getInstance().getSearchResults().size() > 0) {
					SearchContact result = AdsManager.getInstance().getSearchResults().get(0);
					dialer.nameTextView.setText(result.getName());
				}
			}
			dialer.resetCallButton();
		}
	}
}
