package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses the dialog; the clicked button index is ignored.
 */
class DismissDialogListener2 implements DialogInterface.OnClickListener {
	final SyncContactPhotos	photos;
	
	DismissDialogListener2(final SyncContactPhotos photos) {
		this.photos = photos;
	}
	public void onClick(DialogInterface d, int i) {
		d.dismiss();
	}
}
