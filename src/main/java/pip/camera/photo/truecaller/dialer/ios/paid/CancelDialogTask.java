/*
 * Dismisses the add-contact dialog held by the Cancel listener; nothing else on the detail screen
 * changes.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

class CancelDialogTask implements Runnable {
    final CancelDialogListener owner;

    CancelDialogTask(CancelDialogListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.dialog.dismiss();
    }
}
