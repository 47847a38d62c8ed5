/*
 * Static helpers over the Android contacts provider and telephony: a platform version check,
 * ending the current call through hidden telephony classes reached by reflection, and looking up,
 * starring and deleting contacts by phone number or display name. Phone-number lookups go through
 * PhoneLookup.CONTENT_FILTER_URI with the number URI-encoded. Lookups that find no row return an
 * empty string.
 */
package pip.camera.photo.truecaller.dialer.ios.paid.share;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.provider.ContactsContract;

import java.lang.reflect.Method;

public class ContactUtils {
	public static boolean isHoneycombOrLater() {
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * Gets the phone service's binder from ServiceManager through reflection, wraps it with the
	 * asInterface of ITelephony's first nested class, and invokes endCall on the result. Any
	 * exception, such as a missing class or method, is printed and swallowed, so the caller gets
	 * no sign of failure.
	 */
	public static void endCall() {
		try {
			Class<?> telephonyClass = Class.forName("com.android.internal.telephony.ITelephony");
			Class<?> stubClass = telephonyClass.getClasses()[0];
			Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
			Class<?> serviceManagerNativeClass = Class.forName("android.os.ServiceManagerNative");
			java.lang.reflect.Method getServiceMethod = serviceManagerClass.getMethod("getService",
					String.class);
			java.lang.reflect.Method asInterfaceMethod = serviceManagerNativeClass.getMethod("asInterface",
					IBinder.class);
			Binder binder = new Binder();
			binder.attachInterface(null, "fake");

			Object serviceManager = asInterfaceMethod.invoke(null, new Object[] { binder });
			IBinder phoneBinder = (IBinder) getServiceMethod.invoke(serviceManager,
					new Object[] { "phone" });
			Method stubAsInterfaceMethod = stubClass.getMethod("asInterface", IBinder.class);
			Object telephony = stubAsInterfaceMethod.invoke(null, new Object[] { phoneBinder });
			Method endCallMethod = telephonyClass.getMethod("endCall");
			endCallMethod.invoke(telephony);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads DISPLAY_NAME from the first row for the given contact URI and returns an empty string
	 * when the query yields no rows.
	 */
	public static String getDisplayName(Context context, Uri contactUri) {
		String displayName = "";
		Cursor cursor = context.getContentResolver().query(contactUri, null,
				null, null, null);
		if (cursor.moveToFirst()) {
			displayName = cursor
					.getString(cursor
							.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
		}
		cursor.close();
		return displayName;
	}

	public static String getLookupKey(Context context, String contactNumber) {
		Uri uri = Uri.withAppendedPath(
				ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(contactNumber));
		String[] projection = new String[] {
				ContactsContract.PhoneLookup.DISPLAY_NAME,
				ContactsContract.PhoneLookup._ID,
				ContactsContract.PhoneLookup.LOOKUP_KEY };
		String lookupKey = "";
		Cursor cursor = context.getContentResolver().query(uri, projection,
				null, null, null);
		if (cursor != null) {
			// Each row overwrites the last, so when several contacts share the number the last
			// row's key is returned.
			while (cursor.moveToNext()) {
				lookupKey = cursor
						.getString(cursor
								.getColumnIndexOrThrow(ContactsContract.PhoneLookup.LOOKUP_KEY));
			}
			cursor.close();
		}
		return lookupKey;
	}

	/**
	 * Sets STARRED to 1 on every contact whose display name equals displayName exactly; the + ""
	 * turns a null name into the text "null".
	 */
	public static void starContact(Context context, String displayName) {
		ContentValues values = new ContentValues();
		values.put(ContactsContract.Contacts.STARRED, 1);
		context.getContentResolver().update(
				ContactsContract.Contacts.CONTENT_URI, values,
				ContactsContract.Data.DISPLAY_NAME + "= ?",
				new String[] { displayName + "" });
	}

	@SuppressWarnings("deprecation")
	public static String getContactId(Context context, String phoneNumber) {
		Uri lookupUri = Uri.withAppendedPath(
				ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(phoneNumber));
		String[] projection = {
				ContactsContract.PhoneLookup.DISPLAY_NAME,
				ContactsContract.PhoneLookup._ID };
		String contactId = "";
		Cursor cursor = context.getContentResolver().query(lookupUri,
				projection, null, null,
				ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
		// Rows arrive sorted by display name and each overwrites the previous one, so with several
		// matches the ID of the alphabetically last name is returned.
		while (cursor.moveToNext()) {
			contactId = cursor.getString(cursor
					.getColumnIndex(ContactsContract.PhoneLookup._ID));
		}
		cursor.close();
		return contactId;
	}

	/**
	 * Deletes, by its lookup key, the first contact on the number whose display name matches name
	 * ignoring case, then returns true. It returns false when no name matches or when an exception
	 * is caught and printed.
	 */
	public static boolean deleteContact(Context context, String phoneNumber,
			String name) {
		Uri contactUri = Uri.withAppendedPath(
				ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
		Cursor cursor = context.getContentResolver().query(contactUri, null,
				null, null, null);
		try {
			if (cursor.moveToFirst()) {
				do {
					String displayName = cursor.getString(cursor
							.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
					if (displayName.equalsIgnoreCase(name)) {
						String lookupKey = cursor.getString(cursor
								.getColumnIndex(ContactsContract.PhoneLookup.LOOKUP_KEY));
						Uri uri = Uri.withAppendedPath(
								ContactsContract.Contacts.CONTENT_LOOKUP_URI,
								lookupKey);
						context.getContentResolver().delete(uri,
								null, null);
						// Returning inside try still runs finally, so the cursor is closed on this
						// path too.
						return true;
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			System.out.println(e.getStackTrace());
		} finally {
			cursor.close();
		}
		return false;
	}
}
