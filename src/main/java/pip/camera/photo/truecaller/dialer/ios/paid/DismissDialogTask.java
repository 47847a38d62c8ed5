/*
 * Dismisses the add-contact dialog held by the backdrop listener; the detail screen stays open.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

class DismissDialogTask implements Runnable {
    final DismissDialogListener owner;

    DismissDialogTask(DismissDialogListener owner) {
       this.owner = owner;
    }

    public void run() {
        owner.dialog.dismiss();
    }
}
