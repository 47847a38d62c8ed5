package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

/**
 * Dismisses the popup, then dials the number captured when the popup was built.
 */
class PopupCallClickListener implements View.OnClickListener {
	final CallLogLongClickListener2 parent;
	final String number;

	PopupCallClickListener(CallLogLongClickListener2 paramCallLogLongClickListener2, String paramString) {
		parent = paramCallLogLongClickListener2;
		number = paramString;
	}

	@Override
	public void onClick(View paramView) {
		this.parent.fragment.fragment.popupWindow.dismiss();
		this.parent.fragment.fragment.dialNumber(this.number);
	}
}
