package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class CallLogDeleteClickListener implements View.OnClickListener {
	final CallLogAdapter2 adapter;
	final Cursor cursor;
	final CallLogViewHolder holder;
	final Context context;

	CallLogDeleteClickListener(final CallLogAdapter2 adapter, Cursor cursor, final CallLogViewHolder holder, Context context) {
		this.adapter = adapter;
		this.cursor = cursor;
		this.holder = holder;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		// Leaves edit mode before the row slides out.
		adapter.editing = false;
		cursor.moveToPosition(((Integer) holder.positionView.getTag()).intValue());
		cursor.getString(
				cursor.getColumnIndex("number"));
		Animation slideOut = AnimationUtils.loadAnimation(context,
				R.anim.push_out_to_right);
		slideOut.setRepeatCount(0);
		holder.rowLayout.startAnimation(slideOut);
		
		// The 600 ms delay lets the slide-out animation play before the row is hidden and deleted.
		// The task takes this row's id now, as the shared cursor moves when rows are bound.
		holder.rowLayout.postDelayed(new CallLogDeleteTask(this, cursor), 600L);
	}
}
