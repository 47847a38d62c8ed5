package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.DialogInterface;
import android.content.Intent;

class RestartAppDialogListener implements DialogInterface.OnClickListener {
	final SyncContactPhotos	photos;
	
	RestartAppDialogListener(final SyncContactPhotos photos) {
		this.photos = photos;
	}
	public void onClick(DialogInterface d, int i) {
    	// The running flag is cleared before Starting_Activity is launched.
    	photos.running = false;
		// CLEAR_TOP finishes any activities stacked above an existing Starting_Activity instead of
		// adding a second copy.
		photos.startActivity(new Intent(photos.getApplicationContext(), Starting_Activity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		// This must follow startActivity so that it applies to that launch.
		photos.overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
		d.dismiss();
		
	}
}
