/*
 * Runs after the add-to-contact click. It dismisses the shared dialog, opens the system contact
 * insert-or-edit flow with the activity's number prefilled as a phone, then finishes the detail
 * screen.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.provider.ContactsContract;

class AddToContactTask implements Runnable {
    final AddToContactListener owner;

    AddToContactTask(AddToContactListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.dialog.dismiss();

        Intent i = new Intent(Intent.ACTION_INSERT_OR_EDIT);
        i.putExtra(ContactsContract.Intents.Insert.PHONE, owner.parent.activity.number);
        i.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
        owner.parent.activity.startActivity(i);
        owner.parent.activity.finish();
    }
}
