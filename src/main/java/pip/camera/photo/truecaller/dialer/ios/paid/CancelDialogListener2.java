/*
 * Dialog button handler whose only action is cancelling the dialog it belongs to. The stored
 * AddNewContactActivity is left untouched.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {

    final AddNewContactActivity activity;

    CancelDialogListener2(AddNewContactActivity activity) {
        this.activity = activity;


    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();

    }
}
