/*
 * Adds no behaviour of its own: a cancel tap runs the inherited backdrop handling, which slides
 * the panel down and dismisses the dialog.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Dialog;

/**
 * Cancel on the clear sheet over the all-calls list: closes it like a backdrop tap.
 */
class PopupCancelListener extends PopupDismissListener {

    PopupCancelListener(RecentCallsFragment fragment, Dialog dialog) {
        super(fragment, dialog);
    }
}
