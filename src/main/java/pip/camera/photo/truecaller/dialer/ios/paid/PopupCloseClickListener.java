package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

/**
 * Attached to callLogOptionLayout, this listener only dismisses the popup.
 */
class PopupCloseClickListener implements View.OnClickListener {
	final CallLogLongClickListener2 parent;

	PopupCloseClickListener(CallLogLongClickListener2 parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view) {
		this.parent.adapter.fragment.popupWindow.dismiss();
	}
}
