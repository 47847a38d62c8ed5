/*
 * Handles the popup's call icon. It dismisses the popup and dials the captured number straight
 * through the fragment's callNumber, with no default-number chooser involved.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class CallLogOptionListener implements View.OnClickListener {
    final String number;
    final LongPressPopupListener owner;

    CallLogOptionListener(LongPressPopupListener owner, String number) {
        this.owner = owner;
        this.number = number;
    }
    @Override
    public void onClick(View v) {
        owner.owner.owner.popupWindow.dismiss();
        owner.owner.owner.callNumber(number);
    }
}
