/*
 * Runs on a delay after a call-log row's delete button is tapped. It hides the row and deletes
 * that call from the system call log by the _id captured at construction. Then it reloads the
 * whole call log, newest first, and swaps the new cursor into the list adapter.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.view.View;

class CallLogDeleter implements Runnable {
    final RemoveCallLogClick listener;
    final Cursor cursor;
    final String id;

    CallLogDeleter(RemoveCallLogClick listener, Cursor cursor) {
        this.listener = listener;
        this.cursor = cursor;
        // Reads _id now, from the cursor that RemoveCallLogClick moved to the tapped row: binding
        // rows moves it before run.
        this.id = cursor.getString(cursor.getColumnIndex("_id"));
    }

    @Override
    public void run() {
        listener.row.rowView.setVisibility(View.GONE);
        try {
            ContentResolver cr = listener.context.getContentResolver();
            Uri uri = CallLog.Calls.CONTENT_URI;
            if (cr != null)
                cr.delete(uri, "_id=?", new String[]{id});
        } catch (Exception e) {
            e.getMessage();
        }
        Cursor allCalls;

        Uri uri = CallLog.Calls.CONTENT_URI;
        // The sort order is stored on the fragment first, so the fragment's field matches the
        // cursor loaded next.
        listener.parent.fragment.sortOrder = "date DESC";
        allCalls = listener.parent.fragment.getActivity().
                getContentResolver().
                query(uri, null, null, null, listener.parent.fragment.sortOrder);
        listener.parent.fragment.adapter.swapCursor(allCalls);

    }
}
