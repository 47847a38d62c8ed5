/*
 * Created for each favorites row with the starred-contacts cursor and that row's holder. A tap
 * finds the contact through the position stored in the name view's tag and clears its STARRED flag
 * in the contacts provider. It then queries the starred contacts again and replaces the fragment's
 * cursor and adapter, passing on aboutMode and showFavorites so the list keeps its mode.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Removes the row's contact from the favorites by unstarring it, then shows the starred contacts
 * again in the same mode.
 */
class RemoveFavoriteListener implements View.OnClickListener {
    final ContactsCursorAdapter owner;
    final Cursor favorites;
    final Cursor phones;
    final FavoriteViewHolder holder;
    final Context context;

    RemoveFavoriteListener(ContactsCursorAdapter owner, Cursor favorites, Cursor phones, FavoriteViewHolder holder, Context context) {
        this.owner = owner;
        this.favorites = favorites;
        this.phones = phones;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The name tag is the row's position in the starred contacts cursor.
        favorites.moveToPosition((Integer) holder.nameText.getTag());
        String contactId = favorites.getString(favorites.getColumnIndex(ContactsContract.Contacts._ID));
        ContentValues values = new ContentValues();
        // Writing 0 to STARRED on the aggregate contact unstars it and leaves its other data as it
        // is.
        values.put(ContactsContract.Contacts.STARRED, 0);
        context.getContentResolver().update(
                ContactsContract.Contacts.CONTENT_URI, values,
                ContactsContract.Contacts._ID + "= ?",
                new String[] { contactId });

        FavoritesFragment fragment = owner.owner;
        String[] projection = new String[]{
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data._ID,
                ContactsContract.Contacts.HAS_PHONE_NUMBER,
                ContactsContract.Contacts.PHOTO_ID,};
        // Queried after the update, so the result no longer includes the contact just unstarred;
        // it becomes the fragment's cursor.
        fragment.contactsCursor = fragment.getActivity().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                projection,
                ContactsContract.Data.STARRED + "=?",
                new String[]{"1"},
                null);
        // Replaces the adapter that created this listener with one built on the new cursor.
        fragment.adapter = new ContactsCursorAdapter(fragment,
                fragment.getActivity(),
                fragment.aboutMode,
                fragment.contactsCursor,
                fragment.showFavorites);
        fragment.setListAdapter(fragment.adapter);
    }
}
