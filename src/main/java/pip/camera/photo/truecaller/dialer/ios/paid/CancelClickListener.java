/*
 * Forwards a tap on the all-calls clear button to the fragment, which owns the popup; this class
 * holds no state of its own.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

/**
 * Clear on the all-calls list: opens the sheet that offers to clear the call log.
 */
class CancelClickListener implements View.OnClickListener {

    final RecentCallsFragment fragment;

    CancelClickListener(RecentCallsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showPopup();
    }
}
