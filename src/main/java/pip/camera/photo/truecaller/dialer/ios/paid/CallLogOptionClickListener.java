/*
 * Handles a tap on the long-press popup's backdrop: it reaches the popup through the long-click
 * listener's fragment and dismisses it.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

/**
 * A tap on the popup's backdrop only closes the popup.
 */
class CallLogOptionClickListener implements View.OnClickListener {

    final CallLogLongClickListener parent;

    CallLogOptionClickListener(CallLogLongClickListener parent)
    {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.popupWindow.dismiss();
    }
}
