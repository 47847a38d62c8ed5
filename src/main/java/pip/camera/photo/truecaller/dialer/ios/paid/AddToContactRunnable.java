/*
 * Runs after the add-to-existing button's delay: it dismisses the popup, resets nextResultIndex to
 * 0 and starts an insert-or-edit contact intent with selectedNumber as its phone extra, so the
 * user can choose an existing or new contact.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.provider.ContactsContract;

class AddToContactRunnable implements Runnable {

	final AddToContactClick click;

	AddToContactRunnable(AddToContactClick addToContactClick) {
		click = addToContactClick;
	}

	@Override
	public void run() {
		click.dialog.dismiss();
		click.parent.dialer.nextResultIndex = 0;
		Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
		intent.putExtra(ContactsContract.Intents.Insert.PHONE, click.parent.dialer.selectedNumber);
		intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
		click.parent.dialer.startActivity(intent);
	}
}
