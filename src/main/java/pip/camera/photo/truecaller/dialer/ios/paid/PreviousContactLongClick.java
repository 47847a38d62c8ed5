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
			if (AdsManager.getInstance().getSearchResults().size() > dialer.nextResultIndex) {

				// After a forward step, shownResultIndex is the shown index, so go one before it.
				// The -1 tells NextContactClick to skip ahead. Shown 2 gives 1.
				if (dialer.shownResultIndex > 0) {
					dialer.nextResultIndex = --dialer.shownResultIndex;
					dialer.shownResultIndex = -1;
				} else {
					// Otherwise the entry on screen is the first (shownResultIndex 0) or nextResultIndex
					// (-1): step back from it and wrap below 0 to the last index. With 3 results, 0
					// goes to 2.
					dialer.nextResultIndex = dialer.shownResultIndex == 0 ? -1 : dialer.nextResultIndex - 1;
					dialer.shownResultIndex = -1;
					if (dialer.nextResultIndex < 0) {
						dialer.nextResultIndex = AdsManager.getInstance().getSearchResults().size() - 1;
					}
				}

				dialer.shownResult = AdsManager.getInstance().getSearchResults().get(dialer.nextResultIndex);
				dialer.nameTextView.setText(dialer.shownResult.getName());
				dialer.numberTextView.setText(dialer.shownResult.getNumber());
				dialer.setupSpeedDials();
				dialer.loadContactPhoto(dialer.shownResult.getNumber());
			} else {
				// A nextResultIndex past the end of a shrunken list restarts at 0.
				dialer.nextResultIndex = 0;
			}
		}
		// Returning true consumes the long press, so no click follows it.
		return true;
	}
}
