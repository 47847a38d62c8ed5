/*
 * Handles a tap outside the add-contact popup's content: it slides the fragment's contentLayout
 * down and posts a DismissDialogRunnable 10 ms later on a new Handler to close the dialog. The
 * handler and runnable replace the fragment's uiHandler and pendingRunnable.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class PopupDismissClick implements android.view.View.OnClickListener {

	final AddContactClick parent;
	final Dialog dialog;

	PopupDismissClick(AddContactClick addContactClick, Dialog addContactPopup) {
		parent = addContactClick;
		dialog = addContactPopup;
	}

	@Override
	public void onClick(View v) {
		Animation slideDown = AnimationUtils.loadAnimation(parent.dialer.getActivity().getApplicationContext(), R.anim.down);
		parent.dialer.contentLayout.startAnimation(slideDown);
		parent.dialer.uiHandler = new Handler();
		parent.dialer.pendingRunnable = new DismissDialogRunnable(this);
		parent.dialer.uiHandler.postDelayed(parent.dialer.pendingRunnable, 10);
	}
}
