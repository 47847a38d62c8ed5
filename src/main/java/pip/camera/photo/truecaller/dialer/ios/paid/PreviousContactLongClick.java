package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import pip.camera.photo.truecaller.dialer.ios.paid.ads.AdsManager;

/**
 * Steps backward through the search results, wrapping from the first entry to the last.
 */
class PreviousContactLongClick implements android.view.View.OnLongClickListener {

	final DialpadFragment dialer;

	PreviousContactLongClick(DialpadFragment dialerFragment) {
		dialer = dialerFragment;
	}

	@Override
	public boolean onLongClick(View v) {
		if (AdsManager.getInstance().getSearchResults().size() > 0) {
			if (AdsManager.getInstance().getSearchResults().size() > dialer.pressCount) {

				// After a forward step, longPressCount is the shown index, so go one before it.
				// The -1 tells NextContactClick to skip ahead. Shown 2 gives 1.
				if (dialer.longPressCount > 0) {
					dialer.pressCount = --dialer.longPressCount;
					dialer.longPressCount = -1;
				} else {
					// Otherwise the entry on screen is the first (longPressCount 0) or pressCount
					// (-1): step back from it and wrap below 0 to the last index. With 3 results, 0
					// goes to 2.
					dialer.pressCount = dialer.longPressCount == 0 ? -1 : dialer.pressCount - 1;
					dialer.longPressCount = -1;
					if (dialer.pressCount < 0) {
						dialer.pressCount = AdsManager.getInstance().getSearchResults().size() - 1;
					}
				}

				dialer.photoCache = AdsManager.getInstance().getSearchResults().get(dialer.pressCount);
				dialer.nameTextView.setText(dialer.photoCache.getName());
				dialer.numberTextView.setText(dialer.photoCache.getNumber());
				dialer.setupSpeedDials();
				dialer.loadContactPhoto(dialer.photoCache.getNumber());
			} else {
				// A pressCount past the end of a shrunken list restarts at 0.
				dialer.pressCount = 0;
			}
		}
		// Returning true consumes the long press, so no click follows it.
		return true;
	}
}
