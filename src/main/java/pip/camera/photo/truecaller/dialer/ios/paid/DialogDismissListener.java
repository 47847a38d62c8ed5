/*
 * Closes the data-privacy dialog when its "Ok" button is pressed; no other action follows.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final PrivacyDialogListener owner;

    DialogDismissListener(PrivacyDialogListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
