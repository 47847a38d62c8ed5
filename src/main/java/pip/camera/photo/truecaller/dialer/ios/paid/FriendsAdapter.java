/*
 * List adapter over friend maps with "facebook_name", "image" and "myId" entries. shownFriends
 * starts as the matches list and FriendNameFilter swaps it; getView and the counts always read it.
 * Each row carries its myId as a tag, and this adapter, as every row's click listener, turns a tap
 * into a progress dialog and a FriendPhotoRequest for that index. saveContactPhoto writes the
 * photo bytes to the contact's first raw contact.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.provider.ContactsContract.RawContacts;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of Facebook friends for one contact: the matches, or the friends whose name holds the
 * search text. A tapped row's picture becomes the contact's photo.
 */
class FriendsAdapter extends BaseAdapter implements View.OnClickListener {
    final ListOfFacebookFriend activity;
    final ArrayList<HashMap<String, String>> matches;
    final ArrayList<HashMap<String, String>> friends;
    /**
     * The list currently shown, either matches or a filter result.
     */
    ArrayList<HashMap<String, String>> shownFriends;
    /**
     * Id of the contact whose photo a tap replaces, kept as text.
     */
    String contactId;
    /**
     * Kept on the adapter so the code that saves the photo can reach and dismiss it.
     */
    ProgressDialog progressDialog;

    FriendsAdapter(ListOfFacebookFriend activity, ArrayList<HashMap<String, String>> matches,
                   ArrayList<HashMap<String, String>> friends, String contactId) {
        this.activity = activity;
        this.matches = matches;
        this.friends = friends;
        this.shownFriends = matches;
        this.contactId = contactId;
    }

    @Override
    public int getCount() {
        return shownFriends.size();
    }

    @Override
    public Object getItem(int position) {
        return shownFriends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the rows have no stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused: each call inflates a new row and starts its own picture
        // download.
        View row = LayoutInflater.from(activity).inflate(R.layout.facebook_friend_row, parent, false);
        HashMap<String, String> friend = shownFriends.get(position);
        ((TextView) row.findViewById(R.id.friend_name)).setText(friend.get("facebook_name"));
        new FriendPictureTask((ImageView) row.findViewById(R.id.friend_picture)).execute(friend.get("image"));
        // myId is stored as a String tag and onClick parses it back to an int, so it must hold a
        // decimal number.
        row.setTag(friend.get("myId"));
        row.setOnClickListener(this);
        return row;
    }

    /**
     * A row tap: ShortcutIconLoader dismisses the dialog once the photo is saved.
     */
    @Override
    public void onClick(View row) {
        progressDialog = new ProgressDialog(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
        progressDialog.setMessage(activity.getString(R.string.sync_setting_photo));
        progressDialog.show();
        // The request starts itself in its constructor, so no reference is kept here.
        new FriendPhotoRequest(this, Integer.parseInt((String) row.getTag()));
    }

    Filter getNameFilter() {
        // A new filter object on every call.
        return new FriendNameFilter(this);
    }

    /**
     * Sets the photo of the contact's first raw contact.
     */
    void saveContactPhoto(byte[] photo, long contactId) {
        // Finds the raw contacts that belong to the aggregate contact id; only the first row's _ID
        // is used.
        Cursor cursor = activity.getContentResolver().query(RawContacts.CONTENT_URI, new String[]{RawContacts._ID},
                RawContacts.CONTACT_ID + "=?", new String[]{String.valueOf(contactId)}, null);
        // With no raw contact, nothing is written.
        if (cursor.moveToFirst()) {
            SyncContactPhotos.setContactPhoto(activity.getContentResolver(), photo, cursor.getLong(0));
        }
        cursor.close();
    }
}
