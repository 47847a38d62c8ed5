package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

/**
 * Attached to callTypeLayout, this listener only dismisses the popup.
 */
class PopupCloseClickListener implements View.OnClickListener {
	final CallLogLongClickListener2 parent;

	PopupCloseClickListener(CallLogLongClickListener2 paramCallLogLongClickListener2) {
		parent = paramCallLogLongClickListener2;
	}

	@Override
	public void onClick(View paramView) {
		this.parent.fragment.fragment.popupWindow.dismiss();
	}
}
