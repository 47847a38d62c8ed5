/*
 * Click handler for the popup's call icon: it closes the fragment's shared popup, then asks the
 * fragment to dial the number captured when the popup was filled.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class CallIconClickListener implements View.OnClickListener {

    final CallLogLongClickListener parent;
    final String number;

    CallIconClickListener(CallLogLongClickListener parent, String number)
    {
        this.parent = parent;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.popupWindow.dismiss();
        parent.fragment.dialNumber(number);
    }
}
