/*
 * Runs when the answer animation reports completion and schedules CallButtonRunnable to run 300 ms
 * later.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.os.Handler;

/**
 * Hands an answered call over to the phone's own call screen. The hand-over runs a moment later,
 * so the accept animation is seen first.
 */
class CallButtonHandler implements OnCompleteListener {
	final IncomingCallerScreen screen;

	CallButtonHandler(IncomingCallerScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onComplete() {
		// new Handler() binds to the calling thread's looper, so onComplete must run on a looper
		// thread.
		new Handler().postDelayed(new CallButtonRunnable(this), 300);
	}
}
