/*
 * A long press opens SpeedDialActivity with a slide-left transition; returning false leaves the
 * press unconsumed, so the view's click listener may also fire.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;

class SpeedDialLongClick implements android.view.View.OnLongClickListener {

	final DialpadFragment dialer;

	SpeedDialLongClick(DialpadFragment dialerFragment) {
		dialer = dialerFragment;
	}

	@Override
	public boolean onLongClick(View v) {
		Intent intent = new Intent(dialer.hostActivity, SpeedDialActivity.class);
		dialer.startActivity(intent);
		dialer.getActivity().overridePendingTransition(R.anim.myslideleft, R.anim.hold);
		return false;
	}
}
