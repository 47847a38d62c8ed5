/*
 * Dialog button handler for SyncContactPhotos that closes the dialog, whichever button was
 * pressed.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
	final SyncContactPhotos	activity;
	
	DismissDialogListener2(final SyncContactPhotos activity) {
		this.activity = activity;
	}
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
