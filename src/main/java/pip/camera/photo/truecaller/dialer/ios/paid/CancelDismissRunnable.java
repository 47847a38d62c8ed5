/*
 * Closes the add-contact popup once the cancel button's delayed post fires, and does nothing else.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

class CancelDismissRunnable implements Runnable {

	final CancelClick click;

	CancelDismissRunnable(CancelClick cancelClick) {
		click = cancelClick;
	}

	@Override
	public void run() {
		click.dialog.dismiss();
	}
}
