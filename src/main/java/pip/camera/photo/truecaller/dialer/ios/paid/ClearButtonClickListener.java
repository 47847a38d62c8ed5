/*
 * Forwards a tap on the missed-calls clear button to the fragment, which owns the popup; this
 * class holds no state of its own.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

/**
 * Clear on the missed-calls list: opens the sheet that offers to clear the missed calls.
 */
class ClearButtonClickListener implements View.OnClickListener {

    final CallLogFragment fragment;

    ClearButtonClickListener(CallLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showCallOptionsPopup();
    }
}
