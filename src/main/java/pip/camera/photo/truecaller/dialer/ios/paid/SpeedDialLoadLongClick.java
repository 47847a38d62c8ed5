/*
 * On a long press, loads the number saved for one key in the speeddialpref preferences. With a
 * saved number, the field is filled and searched. A match shows its name and photo and sets up
 * speed dials; no match restores the digit buttons, add icon and call button. With nothing saved,
 * a toast explains how to set one up. nextResultIndex is reset either way, and the press is
 * consumed.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.view.View;
import android.widget.Toast;
import pip.camera.photo.truecaller.dialer.ios.paid.ads.AdsManager;
import pip.camera.photo.truecaller.dialer.ios.paid.photo.SearchContact;

class SpeedDialLoadLongClick implements android.view.View.OnLongClickListener {

	final DialpadFragment dialer;
	final String digit;

	SpeedDialLoadLongClick(DialpadFragment dialerFragment, String value) {
		dialer = dialerFragment;
		digit = value;
	}

	@Override
	public boolean onLongClick(View v) {
		String tag = "" + digit;
		dialer.defaultPrefs = dialer.getActivity().getSharedPreferences("speeddialpref", Context.MODE_PRIVATE);

		String speedDialNumber = dialer.defaultPrefs.getString(tag, "");

		if (speedDialNumber != "") {
			dialer.numberTextView.setText(speedDialNumber);
			AdsManager.getInstance().setSearchText(speedDialNumber);
			if (AdsManager.getInstance().getSearchResults().size() > 0) {
				SearchContact result = AdsManager.getInstance().getSearchResults().get(0);
				dialer.nameTextView.setText(result.getName());
				dialer.loadContactPhoto(speedDialNumber);
				dialer.setupSpeedDials();
			} else {
				dialer.showDigitButtons();
				dialer.nameTextView.setText("");
				dialer.addButton.setImageDrawable(dialer.skinManager.getDrawable("d_add", dialer.skinResources));
				dialer.resetCallButton();
			}
		} else {
			Toast.makeText(dialer.getActivity(), "Tap & Hold # to Setup Speed Dial", Toast.LENGTH_SHORT).show();
		}
		dialer.nextResultIndex = 0;
		return true;
	}
}
