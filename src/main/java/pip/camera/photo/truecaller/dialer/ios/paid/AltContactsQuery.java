/*
 * Holds the query pieces for listing contacts by their alternative name form, used when last-name
 * display is off. The selection, sort key and projection match the primary-name query but read the
 * alternative columns on Honeycomb and later, and plain DISPLAY_NAME before that.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;

import pip.camera.photo.truecaller.dialer.ios.paid.share.ContactUtils;

public interface AltContactsQuery {


	static final Uri contentUri = ContactsContract.Contacts.CONTENT_URI;

	static final Uri filterUri = ContactsContract.Contacts.CONTENT_FILTER_URI;

	public final static String selection = buildSelection();

	 /**
	  * Yields, for example, DISPLAY_NAME_ALTERNATIVE<>'' AND (HAS_PHONE_NUMBER=1 AND
	  * IN_VISIBLE_GROUP = 1), which keeps only named, visible contacts that have a phone number.
	  */
	 static String buildSelection() {
		final StringBuilder sb = new StringBuilder();
		sb.append(((ContactUtils.isHoneycombOrLater())?Contacts.DISPLAY_NAME_ALTERNATIVE:Contacts.DISPLAY_NAME) + "<>''")
		.append(" AND (")
		.append(Contacts.HAS_PHONE_NUMBER + "=1 AND ")
		.append(Contacts.IN_VISIBLE_GROUP +" = 1")
		.append(")");
		return sb.toString();
	}

	final static String sortKey =ContactUtils.isHoneycombOrLater() ? Contacts.SORT_KEY_ALTERNATIVE
					: Contacts.DISPLAY_NAME;

	/**
	 * Column order matters to the list adapter, which reads the name at index 2 and builds
	 * sections from index 4; before Honeycomb, index 3 repeats _ID only to hold that order.
	 */
	static final String[] projection = {
		Contacts._ID,
		Contacts.LOOKUP_KEY,
		(ContactUtils.isHoneycombOrLater())?Contacts.DISPLAY_NAME_ALTERNATIVE:Contacts.DISPLAY_NAME, 	
		(ContactUtils.isHoneycombOrLater())?Contacts.PHOTO_THUMBNAIL_URI : Contacts._ID,
		sortKey
	};
}
