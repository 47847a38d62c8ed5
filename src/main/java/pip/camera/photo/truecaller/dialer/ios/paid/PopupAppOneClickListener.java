/*
 * Dismisses the call-log popup, then asks the fragment to open the app named by speedDialIcon1's
 * tag, read when clicked, with the number captured when the popup was built.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class PopupAppOneClickListener implements View.OnClickListener {
	final CallLogLongClickListener2 parent;
	final String number;

	PopupAppOneClickListener(CallLogLongClickListener2 parent, String number) {
		this.parent = parent;
		this.number = number;
	}

	@Override
	public void onClick(View view) {
		this.parent.adapter.fragment.popupWindow.dismiss();
		this.parent.adapter.fragment.openSpeedDialApp(
				this.parent.adapter.fragment.speedDialIcon1.getTag()
						.toString(), this.number);
	}
}
