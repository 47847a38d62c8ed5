/*
 * Dials a favorite when its row is tapped. The row's phones cursor is moved to the position stored
 * on aboutButton. The contact ID read there drives a new query for all of that contact's numbers,
 * and the count decides the path. One number is called at once. With several, the saved default
 * from sharedPrefs is called if there is one; otherwise a "Tap to Call" chooser with a remember
 * checkbox is shown.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;

import java.util.ArrayList;

class CallNumberListener implements View.OnClickListener {
    final ContactsCursorAdapter owner;
    final Cursor cursor;
    final FavoriteViewHolder holder;
    final Context context;

    CallNumberListener(ContactsCursorAdapter owner, Cursor cursor, FavoriteViewHolder holder, Context context) {

        this.owner = owner;
        this.cursor = cursor;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        cursor.moveToPosition((Integer) holder.aboutButton.getTag());
        ArrayList<String> numbersList = new ArrayList<String>();
        final String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
        Cursor phoneNumbers = owner.owner.getActivity()
                .getContentResolver()
                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
        if (phoneNumbers.getCount() > 1) {
            // With more than one number, a saved default under "default_number" plus the contact
            // ID skips the chooser. "empty" is the marker for no saved default.
            if (owner.owner.sharedPrefs.getString("default_number" + contactId,
                    "empty").equals("empty")) {
                while (phoneNumbers.moveToNext()) {
                    String number = phoneNumbers
                            .getString(phoneNumbers
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    numbersList.add(number);
                }

                final CharSequence[] items = numbersList
                        .toArray(new CharSequence[numbersList.size()]);

                // Cleared before the dialog opens, so a choice is saved only if the checkbox is
                // ticked in this dialog.
                owner.owner.rememberChoice = false;

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Tap to Call")
                        .setItems(items, new DefaultNumberSelectListener(this, contactId, items));
                builder.setView(owner.owner.createRememberCheckbox());


                builder.create().show();
            } else {
                phoneNumbers.moveToFirst();
                // The first number only serves as the getString default; the saved preference is
                // what gets dialed.
                String fallback = phoneNumbers
                        .getString(phoneNumbers
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                owner.owner.callNumber(owner.owner.sharedPrefs.getString(
                        "default_number" + contactId, fallback));
            }
        } else {
            phoneNumbers.moveToFirst();
            String number = phoneNumbers
                    .getString(phoneNumbers
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            owner.owner.callNumber(number);
        }
        // The chooser keeps its own items array, so closing this query does not change the listed
        // numbers.
        phoneNumbers.close();
    }
}
