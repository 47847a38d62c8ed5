/*
 * Finishes the activity and swaps its exit transition: hold is the enter animation and
 * myslideoutright the exit animation.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class MoreAppsCloseClickListener implements View.OnClickListener {
	final MoreApps activity;

	MoreAppsCloseClickListener(MoreApps moreApps) {
		activity = moreApps;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(R.anim.hold,
				R.anim.myslideoutright);
	}
}
