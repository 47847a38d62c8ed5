/*
 * Dismisses the call-log popup, then has the fragment dial the number captured when the long-press
 * popup was built.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class PopupCallClickListener implements View.OnClickListener {
	final CallLogLongClickListener2 parent;
	final String number;

	PopupCallClickListener(CallLogLongClickListener2 parent, String number) {
		this.parent = parent;
		this.number = number;
	}

	@Override
	public void onClick(View view) {
		this.parent.adapter.fragment.popupWindow.dismiss();
		this.parent.adapter.fragment.dialNumber(this.number);
	}
}
