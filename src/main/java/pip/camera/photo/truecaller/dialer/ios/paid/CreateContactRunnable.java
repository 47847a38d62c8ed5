/*
 * Runs after the create button's delay: it dismisses the popup, starts AddNewContactActivity with
 * selectedNumber in the number extra and resets nextResultIndex. It then applies the bottom-popup
 * entry transition, which must come after startActivity to take effect.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;

class CreateContactRunnable implements Runnable {

	final CreateContactClick click;

	CreateContactRunnable(CreateContactClick createContactClick) {
		click = createContactClick;
	}

	@Override
	public void run() {
		click.dialog.dismiss();
		Intent createContact = new Intent(click.parent.dialer.getActivity(), AddNewContactActivity.class);
		createContact.putExtra("number", "" + click.parent.dialer.selectedNumber);
		click.parent.dialer.startActivity(createContact);
		click.parent.dialer.nextResultIndex = 0;
		click.parent.dialer.getActivity().overridePendingTransition(R.anim.bottom_popup_dialog_enter, R.anim.hold);
	}
}
