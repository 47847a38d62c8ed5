package pip.camera.photo.truecaller.dialer.ios.paid;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Switches the favorites list between its two modes. Each press queries the starred contacts again
 * and installs a new adapter built with the new aboutMode value.
 */
class EditToggleListener implements View.OnClickListener {
    final FavoritesFragment owner;

    EditToggleListener(FavoritesFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        // Each branch below queries a new cursor; the replaced one is closed once the new adapter
        // is in place.
        Cursor oldCursor = owner.contactsCursor;
        // aboutMode is passed to the adapter as its expanded flag. False shows each row's
        // delete layout, and true shows its about layout.
        if (owner.aboutMode == false) {
            owner.aboutMode = true;
            owner.editOrDoneText.setText(owner.themeHelper.getString("edit_text", owner.resources));
            String[] projection = new String[]{
                    ContactsContract.Data.DISPLAY_NAME,
                    ContactsContract.Data._ID,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER,
                    ContactsContract.Contacts.PHOTO_ID,};

            // Only contacts with STARRED = 1 are returned, in provider order. The new cursor
            // replaces the contactsCursor field.
            owner.contactsCursor = owner.getActivity().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection, ContactsContract.Data.STARRED + "=?", new String[]{"1"}, null);
            owner.adapter = new ContactsCursorAdapter(owner,
                    owner.getActivity(),
                    owner.aboutMode,
                    owner.contactsCursor,
                    owner.showFavorites);
            owner.setListAdapter(owner.adapter);
        } else {
            owner.editOrDoneText.setText(owner.themeHelper.getString("done_text", owner.resources));
            owner.aboutMode = false;
            String[] projection = new String[]{
                    ContactsContract.Data.DISPLAY_NAME,
                    ContactsContract.Data._ID,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER,
                    ContactsContract.Contacts.PHOTO_ID,};

            owner.contactsCursor = owner.getActivity().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    projection,
                    ContactsContract.Data.STARRED + "=?",
                    new String[]{"1"},
                    null);
            owner.adapter = new ContactsCursorAdapter(owner,
                    owner.getActivity(),
                    owner.aboutMode,
                    owner.contactsCursor,
                    owner.showFavorites);
            owner.setListAdapter(owner.adapter);
        }
        if (oldCursor != null) {
            oldCursor.close();
        }
        // reset runs in both branches, after the new adapter is in place.
        owner.reset();
    }
}
