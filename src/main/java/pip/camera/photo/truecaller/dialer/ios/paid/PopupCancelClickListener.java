/*
 * Adds no behaviour: clicks are handled by PopupOutsideClickListener, built with the same fragment
 * and dialog.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Dialog;

/**
 * Cancel on the clear sheet over the missed-calls list: closes it like a backdrop tap.
 */
class PopupCancelClickListener extends PopupOutsideClickListener {

    PopupCancelClickListener(CallLogFragment fragment, Dialog dialog) {
        super(fragment, dialog);
    }
}
