package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;

/**
 * Runs after the slide-out animation. It hides the row, deletes the call by _id, then swaps in a
 * fresh date-descending cursor.
 */
class CallLogDeleter implements Runnable {
    final RemoveCallLogClick item;
    final Cursor cursor;
    final String id;

    CallLogDeleter(RemoveCallLogClick removeCall, Cursor cursor) {
        this.item = removeCall;
        this.cursor = cursor;
        // Reads _id now, from the cursor that RemoveCallLogClick moved to the tapped row: binding
        // rows moves it before run.
        this.id = cursor.getString(cursor.getColumnIndex("_id"));
    }

    @Override
    public void run() {
        item.row.rowView.setVisibility(View.GONE);
        try {
            ContentResolver cr = item.context.getContentResolver();
            Uri uri = Uri.parse("content://call_log/calls");
            if (cr != null)
                cr.delete(uri, "_id=?", new String[]{id});
        } catch (Exception e) {
            e.getMessage();
        }
        Cursor cursor1;
        cursor1 = this.cursor;

        // The list is queried again even if the delete threw, because that exception is swallowed
        // above.
        Uri uri = Uri.parse("content://call_log/calls");
        item.parent.fragment.sortOrder = "date DESC";
        cursor1 = item.parent.fragment.getActivity().
                getContentResolver().
                query(uri, null, null, null, item.parent.fragment.sortOrder);
        item.parent.fragment.adapter.swapCursor(cursor1);

    }
}
