/*
 * Hides the clicked row on the UI thread once the listener's delay ends. It then deletes that
 * call-log entry by _id through the content resolver. Only if READ_CALL_LOG is granted does it
 * query the missed calls, newest first, and swap that cursor into the fragment's callLogAdapter.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

class CallLogDeleteTask implements Runnable {
final CallLogDeleteClickListener parent;
final Cursor cursor;
final String id;
/**
 * The listener has just called moveToPosition, so the cursor sits on the clicked row while this
 * constructor runs.
 */
CallLogDeleteTask(CallLogDeleteClickListener parent, Cursor cursor) {
	this.parent = parent;
	this.cursor = cursor;
	// The id is read now, while the cursor sits on the clicked row: binding rows moves it later.
	id = cursor.getString(cursor.getColumnIndex("_id"));
}

@Override
public void run() {
	// The row is hidden first, so it disappears even if the delete below fails.
	parent.holder.rowLayout.setVisibility(View.GONE);
	
	try {
		ContentResolver cr = this.parent.context.getContentResolver();
		Uri uri = android.provider.CallLog.Calls.CONTENT_URI;
		if (cr != null) {
			// The id is bound as a selection argument, so only rows with that _id are removed. Any
			// exception is caught, and the list reload still runs.
			cr.delete(uri,
					android.provider.CallLog.Calls._ID + "=?",
					new String[] { id });
		} 
	} catch (Exception e) {
		e.getMessage();
	}
	 
	// Reload the missed-call list once the entry is gone
	if (
			android.support.v4.content.ContextCompat.checkSelfPermission(
					this.parent.adapter.fragment.getActivity(), 
					android.Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
		Cursor missedCalls = this.parent.adapter.fragment
				.getActivity()
				.getContentResolver()
				.query(android.provider.CallLog.Calls.CONTENT_URI, null,
						"type = 3 and date", null, "date DESC");
	this.parent.adapter.fragment.callLogAdapter
			.swapCursor(missedCalls);
	
	}
}
}
