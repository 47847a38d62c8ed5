/*
 * Opens the add-contact screen when the owning contacts fragment's add button is tapped, sliding
 * it in from the bottom while the current screen holds still.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;

class AddContactClickListener implements View.OnClickListener {

	final ContactsMainFragment owner;

	AddContactClickListener(ContactsMainFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent(owner.getActivity(), AddNewContactActivity.class);
		owner.startActivity(intent);
		// The transition override follows startActivity so it applies to the launch just made.
		owner.getActivity().overridePendingTransition(R.anim.bottom_popup_dialog_enter, R.anim.hold);

	}
}
