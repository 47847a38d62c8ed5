package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

/**
 * Hides the row, deletes its call log entry by _id, then reloads the adapter with missed calls.
 */
class CallLogDeleteTask implements Runnable {
final CallLogDeleteClickListener parent;
final Cursor cursor;
final String id;
CallLogDeleteTask(CallLogDeleteClickListener paramCallLogDeleteClickListener, Cursor paramCursor) {
	parent = paramCallLogDeleteClickListener;
	cursor = paramCursor;
	// The id is read now, while the cursor sits on the clicked row: binding rows moves it later.
	id = paramCursor.getString(paramCursor.getColumnIndex("_id"));
}

@Override
public void run() {
	parent.holder.rowLayout.setVisibility(View.GONE);
	final Cursor localCursor = cursor;
	
	try {
		ContentResolver cr = this.parent.context.getContentResolver();
		Uri uri = Uri.parse("content://call_log/calls");
		if (cr != null) {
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
					this.parent.fragment.fragment.getActivity(), 
					"android.permission.READ_CALL_LOG") == 0) {
		// Type 3 is the missed-call type, and the newest calls come first.
		Cursor localCursor1 = this.parent.fragment.fragment
				.getActivity()
				.getContentResolver()
				.query(android.provider.CallLog.Calls.CONTENT_URI, null,
						"type = 3 and date", null, "date DESC");
	this.parent.fragment.fragment.callLogAdapter
			.swapCursor(localCursor1);
	
	}
}
}
