/*
 * Holds the query pieces for listing contacts by their primary name form, used when last-name
 * display is on: a selection for named, visible contacts with a phone number, a sort key and a
 * projection. On Honeycomb and later it reads the primary name and sort columns, and plain
 * DISPLAY_NAME before that. The contacts tab also uses it to count all contacts.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;

import pip.camera.photo.truecaller.dialer.ios.paid.share.ContactUtils;

public interface ContactsQuery {

	static final Uri contentUri = ContactsContract.Contacts.CONTENT_URI;

	static final Uri filterUri = ContactsContract.Contacts.CONTENT_FILTER_URI;

	/**
	 * The builder is turned into a string once, when the interface is initialised, for example
	 * DISPLAY_NAME_PRIMARY<>'' AND (HAS_PHONE_NUMBER=1 AND IN_VISIBLE_GROUP = 1).
	 */
	@SuppressLint("InlinedApi") public final static String selection = buildSelection().toString();
	static StringBuilder buildSelection() {
		final StringBuilder sb = new StringBuilder();
		sb.append(((ContactUtils.isHoneycombOrLater())?Contacts.DISPLAY_NAME_PRIMARY:Contacts.DISPLAY_NAME) + "<>''")
		.append(" AND (")
		.append(Contacts.HAS_PHONE_NUMBER + "=1 AND ")
		.append(Contacts.IN_VISIBLE_GROUP +" = 1")
		.append(")");
		return sb;
	}

	@SuppressLint("InlinedApi") static final String sortKey =ContactUtils.isHoneycombOrLater() ? Contacts.SORT_KEY_PRIMARY
					: Contacts.DISPLAY_NAME;

	/**
	 * The order is fixed for the adapter, with the name at index 2 and the sort key at index 4;
	 * before Honeycomb, index 3 repeats _ID only to keep those positions.
	 */
	@SuppressLint("InlinedApi") static final String[] projection = {
		Contacts._ID,
		Contacts.LOOKUP_KEY,
		(ContactUtils.isHoneycombOrLater())?Contacts.DISPLAY_NAME_PRIMARY:Contacts.DISPLAY_NAME, 	
		(ContactUtils.isHoneycombOrLater())?Contacts.PHOTO_THUMBNAIL_URI : Contacts._ID,
		sortKey
	};
}
