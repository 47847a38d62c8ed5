/*
 * Runs the shared contact search on the current number. On a match it shows the first result's
 * name and loads the photo for that result's number; with no match it changes nothing.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import pip.camera.photo.truecaller.dialer.ios.paid.ads.AdsManager;
import pip.camera.photo.truecaller.dialer.ios.paid.photo.SearchContact;

class LookupRunnable implements Runnable {

	final DialpadFragment dialer;

	LookupRunnable(DialpadFragment dialerFragment) {
		dialer = dialerFragment;
	}

	@Override
	public void run() {
		AdsManager.getInstance().setSearchText(dialer.numberTextView.getText().toString());
		if (AdsManager.getInstance().getSearchResults().size() > 0) {
			SearchContact result = AdsManager.getInstance().getSearchResults().get(0);
			dialer.nameTextView.setText(result.getName());
			dialer.loadContactPhoto(result.getNumber());

		}
	}
}
