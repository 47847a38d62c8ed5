/*
 * Matches one device contact against the Facebook friend list off the main thread and then shows
 * the result. doInBackground reads the contact's structured-name data row and compares its given,
 * family and display names with each friend map. It appends a strong or weak match map to the
 * shared matcher.matches list for each friend that fits. onPostExecute runs on the main thread
 * after that work ends. It builds FriendsAdapter from the matches and friends, installs it,
 * attaches the search watcher, shows the list and dismisses the progress dialog.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.view.View;

import java.util.HashMap;

class ContactMatchTask2  extends AsyncTask{

    final FriendMatcher2 matcher;

    ContactMatchTask2(FriendMatcher2 matcher) {
        this.matcher = matcher;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Every failure in this block is caught and ignored, so onPostExecute still runs with
        // whatever matches were added before the failure.
        try {
            // contactId is stored as text. A non-numeric value makes parseLong throw, which leaves
            // matches empty.
            Uri lookupUri = Uri.withAppendedPath(
                    ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                            Long.parseLong(matcher.contactId)), ContactsContract.Contacts.Data.CONTENT_DIRECTORY);

            // Phone.MIMETYPE is the same mimetype column shared by every data kind, so this
            // selects only the contact's structured-name row.
            String selection = ContactsContract.CommonDataKinds.Phone.MIMETYPE + "=?";

            String[] selectionArgs = new String[] {
                    StructuredName.CONTENT_ITEM_TYPE
            };

            String sortOrder = null;
            Cursor cursor = matcher.owner.getContentResolver().query(lookupUri, null, selection, selectionArgs, sortOrder);


            String first = "";
            String last = "";
            String fullName = "";
            int matchPoints = 0;
            // Only the first returned row is compared. With no row, no match is recorded.
            if(cursor.moveToFirst()) {
                // Set the name fields
                first = cursor.getString(cursor.getColumnIndex(StructuredName.GIVEN_NAME));
                last = cursor.getString(cursor.getColumnIndex(StructuredName.FAMILY_NAME));

                fullName = cursor.getString(cursor.getColumnIndex(StructuredName.DISPLAY_NAME));

                for(int i = 0; i< matcher.friends.size(); i++) {
                    HashMap<String, String> friend = matcher.friends.get(i);
                    // A match is strong when the display name equals facebook_name, or when both
                    // given and family names are equal. It is weak when only the given name is
                    // equal. For example, contact Ann Lee against friend Ann Park is weak. Each
                    // friend adds at most one map, and both kinds carry the same keys apart from
                    // ref.
                    if(friend.get("facebook_name").equals(fullName) || (friend.get("first_name").equals(first) && friend.get("last_name").equals(last))) {
                        if (matchPoints < 100)
                            matchPoints = 0;
                        matchPoints += 100;
                        HashMap<String, String> match = new HashMap<String, String>();
                        match.put("ref", "strong");
                        match.put("facebook_name", friend.get("facebook_name"));
                        match.put("name", fullName);
                        match.put("contact_id", matcher.contactId);
                        match.put("image", friend.get("image"));
                        match.put("myId", friend.get("myId"));
                        matcher.matches.add(match);
                    } else if (friend.get("first_name").equals(first)) {
                        HashMap<String, String> match = new HashMap<String, String>();
                        match.put("ref", "weak");
                        match.put("facebook_name", friend.get("facebook_name"));
                        match.put("name", fullName);
                        match.put("contact_id", matcher.contactId);
                        match.put("image", friend.get("image"));
                        match.put("myId", friend.get("myId"));
                        matcher.matches.add(match);
                    }
                }
            }
            cursor.close();
        }catch(Exception e){}

        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        // doInBackground has returned by now, so the matches list is complete when the adapter is
        // built.
        matcher.owner.friendsAdapter = new FriendsAdapter( matcher.owner, matcher.matches, matcher.friends, matcher.contactId);
        matcher.owner.friendsListView.setAdapter(matcher.owner.friendsAdapter);
        // Each finished task adds its own watcher to the search field.
        matcher.owner.searchEditText.addTextChangedListener(new SearchTextWatcher2(this));
        matcher.owner.friendsListView.setVisibility(View.VISIBLE);
        // This is the dialog that FacebookFriendsCallback opened before it started matching.
        matcher.owner.progressDialog.dismiss();
    }
}
