/*
 * Handles the popup's add-to-existing button: it starts the down animation on the fragment's
 * contentLayout. Ten ms later, through a new Handler, it runs an AddToContactRunnable that
 * dismisses the dialog and starts the insert-or-edit intent. The handler and runnable overwrite
 * the fragment's uiHandler and pendingRunnable.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class AddToContactClick implements android.view.View.OnClickListener {

	final AddContactClick parent;
	final Dialog dialog;

	AddToContactClick(AddContactClick addContactClick, Dialog addContactPopup) {
		parent = addContactClick;
		dialog = addContactPopup;
	}

	@Override
	public void onClick(View v) {
		Animation slideDown = AnimationUtils.loadAnimation(parent.dialer.getActivity().getApplicationContext(), R.anim.down);
		parent.dialer.contentLayout.startAnimation(slideDown);
		parent.dialer.uiHandler = new Handler();
		parent.dialer.pendingRunnable = new AddToContactRunnable(this);
		parent.dialer.uiHandler.postDelayed(parent.dialer.pendingRunnable, 10);
	}

}
