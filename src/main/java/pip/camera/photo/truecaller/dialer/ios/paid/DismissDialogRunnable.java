/*
 * Closes the add-contact popup when the delayed post from a tap outside its content fires.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

class DismissDialogRunnable implements Runnable {

	final PopupDismissClick click;

	DismissDialogRunnable(PopupDismissClick popupDismissClick) {
		click = popupDismissClick;
	}

	@Override
	public void run() {
		click.dialog.dismiss();
	}
}
