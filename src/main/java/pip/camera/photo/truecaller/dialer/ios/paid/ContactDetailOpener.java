/*
 * Opens ContactDetailActivity for a favorite's number when the row's info button is pressed. The
 * number comes from the phones cursor at the position tagged on aboutButton. ContactUtils turns it
 * into a lookup key. The resulting lookup URI becomes the intent data, with extras for the number,
 * the "Favorites" back label and "initbottom" set to "1".
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import pip.camera.photo.truecaller.dialer.ios.paid.share.ContactUtils;

class ContactDetailOpener implements View.OnClickListener {
    final ContactsCursorAdapter owner;
    final Cursor cursor;
    final FavoriteViewHolder holder;

    ContactDetailOpener(ContactsCursorAdapter owner, Cursor cursor, FavoriteViewHolder holder) {
        this.owner = owner;
        this.cursor = cursor;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String lookupKey = "";
        String number = "";
        cursor.moveToPosition((Integer) holder.aboutButton.getTag());
        number = cursor.getString(cursor
                .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        lookupKey = ContactUtils.getLookupKey(owner.owner.getContext(),
                String.valueOf(number));
        Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey);
        if (lookupKey == "") {
            Toast.makeText(owner.owner.getContext(),
                    "Unable to find data!", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(owner.owner.getContext(), ContactDetailActivity.class);
            intent.setData(contactUri);
            intent.putExtra("number", number);
            intent.putExtra("backlabel", "Favorites");
            intent.putExtra("initbottom", "1");
            owner.owner.startActivity(intent);

        }
        // The slide transition and the fragment reset run on both branches, including after the
        // "Unable to find data!" toast.
        owner.owner.getActivity()
                .overridePendingTransition(R.anim.myslideleft, R.anim.hold);
        owner.owner.reset();

    }
}
