/*
 * Handles the delete button on one call-log row. It turns off the adapter's editing flag, moves
 * the shared cursor to this row and slides the row out. It then schedules CallLogDeleter on the
 * row view.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class RemoveCallLogClick implements View.OnClickListener {
    final CallLogAdapter parent;
    final Cursor cursor;
    final CallLogRow row;
    final Context context;

    RemoveCallLogClick(CallLogAdapter parent, Cursor cursor, CallLogRow row, Context context) {
        this.parent = parent;
        this.cursor = cursor;
        this.row = row;
        this.context = context;
    }

    @Override
    public void onClick(View view) {

        parent.editing = false;
        // The button's tag holds the row's cursor position; the cursor is shared by every row, so
        // it has to be moved here before CallLogDeleter reads _id.
        cursor.moveToPosition((Integer) row.deleteButton.getTag());
        cursor.getString(cursor.getColumnIndex("number"));
        Animation slideOut = AnimationUtils.loadAnimation(context, R.anim.push_out_to_right);
        slideOut.setRepeatCount(0);
        row.rowView.startAnimation(slideOut);
        // Deletes the entry once the slide-out animation has played
        row.rowView.postDelayed(new CallLogDeleter(this, cursor), 600L);

    }
}
