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
			if (AdsManager.getInstance().getSearchResults().size() > dialer.pressCount) {

				// A value of -1 means the last step was backward, and pressCount still points at
				// the entry on screen, so move past it first, wrapping after the last.
				if (dialer.longPressCount == -1) {
					dialer.pressCount = (dialer.pressCount + 1) % AdsManager.getInstance().getSearchResults().size();
				}

				dialer.photoCache = AdsManager.getInstance().getSearchResults().get(dialer.pressCount);
				dialer.nameTextView.setText(dialer.photoCache.getName());
				dialer.numberTextView.setText(dialer.photoCache.getNumber());
				dialer.setupSpeedDials();
				dialer.loadContactPhoto(dialer.photoCache.getNumber());

				// longPressCount keeps the index just shown and pressCount the next one. With 3
				// results and index 2 shown, pressCount goes to 3 and then wraps to 0.
				dialer.longPressCount = dialer.pressCount;
				dialer.pressCount++;

				if (AdsManager.getInstance().getSearchResults().size() == dialer.pressCount) {
					dialer.pressCount = 0;
				}
			}

		}
	}
}
