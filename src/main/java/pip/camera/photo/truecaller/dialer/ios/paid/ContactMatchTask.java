/*
 * Matches device contacts against the friend list held by FriendMatcher on a background thread,
 * then opens SyncContactPhotos with the results. doInBackground walks each visible contact that
 * has a phone number, reads its structured name, and adds one list of match maps per contact to
 * owner.matchLists. onPostExecute runs on the UI thread. It dismisses the progress dialog that
 * FriendsGraphCallback showed, hands a copy of the lists to the next screen, and clears both
 * shared lists.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.util.ArrayList;
import java.util.HashMap;

class ContactMatchTask extends AsyncTask {
    final FriendMatcher owner;

    ContactMatchTask(FriendMatcher matcher) {
        this.owner = matcher;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        String[] projection = new String[]{ContactsContract.Contacts._ID,
                ContactsContract.Contacts.LOOKUP_KEY,
                ContactsContract.Contacts.DISPLAY_NAME};

        // Only contacts with a non-empty display name, at least one phone number and membership in
        // a visible group are read.
        String selection = ContactsContract.Contacts.DISPLAY_NAME
                + "<>''" + " AND "
                + ContactsContract.Contacts.HAS_PHONE_NUMBER + "=1"
                + " AND " + ContactsContract.Contacts.IN_VISIBLE_GROUP + " = 1";

        Cursor cursor = owner.activity.getContentResolver().query(uri, projection, selection, null, null);

        while (cursor.moveToNext()) {
            String contactId = cursor.getString(0);
            // Column 0 is _ID, following the projection order; it is turned back into the
            // contact's URI so that its data rows can be queried.
            Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId));
            Uri dataUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Data.CONTENT_DIRECTORY);
            // Reads the contact's structured name row.
            Cursor dataCursor = owner.activity.getContentResolver().query(dataUri, null, ContactsContract.Data.MIMETYPE + "=?", new String[]{StructuredName.CONTENT_ITEM_TYPE}, null);
            // A contact without a structured-name row is skipped.
            if (dataCursor.moveToFirst()) {
                String firstName = dataCursor.getString(dataCursor.getColumnIndex(StructuredName.GIVEN_NAME));
                String lastName = dataCursor.getString(dataCursor.getColumnIndex(StructuredName.FAMILY_NAME));
                String name = dataCursor.getString(dataCursor.getColumnIndex(StructuredName.DISPLAY_NAME));
                int matchPoints = 0;
                ArrayList matches = new ArrayList();

                for (int i = 0; i < owner.friends.size(); i++) {
                    HashMap<String, String> friend = owner.friends.get(i);
                    String fbName = friend.get("name");
                    // && binds tighter than ||, so a friend matches on a case-insensitive full
                    // name, or on both an exact given name and an exact family name.
                    if (fbName.toLowerCase().equals(name.toLowerCase())
                            || friend.get("first_name").equals(firstName)
                            && friend.get("last_name").equals(lastName)) {
                        // Scoring trace: the first matching friend leaves 0 at 0 and adds 100,
                        // giving "100". A second match gives "200", and from then on each map
                        // carries option "true". A third gives "300". So when there are several
                        // matches, only the first map in the list lacks "option".
                        if (matchPoints < 100) matchPoints = 0;
                        matchPoints += 100;
                        HashMap<String, String> match = new HashMap();
                        match.put("points", "" + matchPoints);
                        match.put("ref", "strong");
                        match.put("facebook_name", friend.get("name"));
                        match.put("name", name);
                        match.put("contact_id", contactId);
                        match.put("image", friend.get("url"));
                        if (matchPoints > 100) {
                            match.put("option", "true");
                        }
                        matches.add(match);
                    }
                }
                // Contacts with no match are not added, so every list in matchLists is non-empty.
                if (matchPoints != 0) {
                    owner.matchLists.add(matches);
                }
            }
            dataCursor.close();
        }
        cursor.close();
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        owner.activity.progressDialog.dismiss();
        Intent intent = new Intent(owner.activity, SyncContactPhotos.class);
        // A copy is put in the intent so that the clear() below does not empty the list being
        // handed over.
        intent.putExtra("data", new ArrayList<>(owner.matchLists));
        owner.activity.startActivity(intent);
        owner.activity.overridePendingTransition(R.anim.myslideleft, R.anim.hold);
        owner.matchLists.clear();
        // friends is the same list object as activity.friends, so this also empties the activity's
        // list.
        owner.friends.clear();
    }
}
