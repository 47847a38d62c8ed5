package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

/**
 * Dismisses the popup, then opens the app keyed by speedDialIcon2's tag, read at click time, with
 * the stored number.
 */
class PopupAppTwoClickListener implements View.OnClickListener {
	final CallLogLongClickListener2 parent;
	final String number;

	PopupAppTwoClickListener(CallLogLongClickListener2 paramCallLogLongClickListener2, String paramString) {
		parent = paramCallLogLongClickListener2;
		number = paramString;
	}

	@Override
	public void onClick(View paramView) {
		this.parent.fragment.fragment.popupWindow.dismiss();
		this.parent.fragment.fragment.openSpeedDialApp(
				this.parent.fragment.fragment.speedDialIcon2.getTag()
						.toString(), this.number);
	}
}
