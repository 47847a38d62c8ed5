package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class CallLogDeleteClickListener implements View.OnClickListener {
	final CallLogAdapter2 fragment;
	final Cursor cursor;
	final CallLogViewHolder holder;
	final Context context;

	CallLogDeleteClickListener(final CallLogAdapter2 paramCallLogAdapter, Cursor paramCursor, final CallLogViewHolder paramCallLogViewHolder, Context paramContext) {
		fragment = paramCallLogAdapter;
		cursor = paramCursor;
		holder = paramCallLogViewHolder;
		context = paramContext;
	}

	@Override
	public void onClick(View paramView) {
		// Swipe handling is turned off before the row slides out.
		fragment.swipeEnabled = false;
		Cursor localCursor =cursor;
		localCursor.moveToPosition(((Integer) holder.positionView.getTag()).intValue());
		localCursor.getString(
				localCursor.getColumnIndex("number"));
		Animation localAnimation = AnimationUtils.loadAnimation(context,
				R.anim.push_out_to_right);
		localAnimation.setRepeatCount(0);
		holder.rowLayout.startAnimation(localAnimation);
		
		// The 600 ms delay lets the slide-out animation play before the row is hidden and deleted.
		// The task takes this row's id now, as the shared cursor moves when rows are bound.
		holder.rowLayout.postDelayed(new CallLogDeleteTask(this, localCursor), 600L);
	}
}
