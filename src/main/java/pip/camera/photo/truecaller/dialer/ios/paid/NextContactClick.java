package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import pip.camera.photo.truecaller.dialer.ios.paid.ads.AdsManager;

/**
 * Steps forward through the current search results, showing one entry per tap and wrapping back to
 * the first.
 */
class NextContactClick implements android.view.View.OnClickListener {

	final DialpadFragment dialer;

	NextContactClick(DialpadFragment dialerFragment) {
		dialer = dialerFragment;
	}

	@Override
	public void onClick(View v) {
		dialer.hideIntros();
		if (AdsManager.getInstance().getSearchResults().size() > 0) {
			if (AdsManager.getInstance().getSearchResults().size() > dialer.nextResultIndex) {

				// A value of -1 means the last step was backward, and nextResultIndex still points at
				// the entry on screen, so move past it first, wrapping after the last.
				if (dialer.shownResultIndex == -1) {
					dialer.nextResultIndex = (dialer.nextResultIndex + 1) % AdsManager.getInstance().getSearchResults().size();
				}

				dialer.shownResult = AdsManager.getInstance().getSearchResults().get(dialer.nextResultIndex);
				dialer.nameTextView.setText(dialer.shownResult.getName());
				dialer.numberTextView.setText(dialer.shownResult.getNumber());
				dialer.setupSpeedDials();
				dialer.loadContactPhoto(dialer.shownResult.getNumber());

				// shownResultIndex keeps the index just shown and nextResultIndex the next one. With 3
				// results and index 2 shown, nextResultIndex goes to 3 and then wraps to 0.
				dialer.shownResultIndex = dialer.nextResultIndex;
				dialer.nextResultIndex++;

				if (AdsManager.getInstance().getSearchResults().size() == dialer.nextResultIndex) {
					dialer.nextResultIndex = 0;
				}
			}

		}
	}
}
