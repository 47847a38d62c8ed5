/*
 * Dialog button handler that stops the sync screen's run and returns to Starting_Activity.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.DialogInterface;
import android.content.Intent;

class RestartAppDialogListener implements DialogInterface.OnClickListener {
	final SyncContactPhotos	activity;
	
	RestartAppDialogListener(final SyncContactPhotos activity) {
		this.activity = activity;
	}
	public void onClick(DialogInterface dialog, int which) {
    	// running is cleared before leaving. FLAG_ACTIVITY_CLEAR_TOP removes any activities above
    	// an existing Starting_Activity in the task.
    	activity.running = false;
		activity.startActivity(new Intent(activity.getApplicationContext(), Starting_Activity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		activity.overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
		dialog.dismiss();
		
	}
}
