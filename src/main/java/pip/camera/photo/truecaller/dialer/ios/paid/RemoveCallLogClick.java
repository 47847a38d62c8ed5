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

    RemoveCallLogClick(CallLogAdapter cda, Cursor c, CallLogRow cr, Context ctx) {
        parent = cda;
        cursor = c;
        row = cr;
        context = ctx;
    }

    @Override
    public void onClick(View view) {

        // Leaves edit mode before the row is removed.
        parent.editing = false;
        final Cursor cc;
        cc = cursor;
        // The delete button's tag holds the row's cursor position and must be an Integer, or the
        // cast fails.
        cc.moveToPosition((Integer) row.deleteButton.getTag());
        cc.getString(cc.getColumnIndex("number"));
        Animation bottomDown = AnimationUtils.loadAnimation(context, R.anim.push_out_to_right);
        bottomDown.setRepeatCount(0);
        row.rowView.startAnimation(bottomDown);
        // Deletes the entry once the slide-out animation has played
        row.rowView.postDelayed(new CallLogDeleter(this, cc), 600L);

    }
}
