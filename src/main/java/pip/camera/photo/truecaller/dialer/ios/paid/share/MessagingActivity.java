package pip.camera.photo.truecaller.dialer.ios.paid.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

/**
 * Launches messaging and calling apps for a number. Every method uses the Activity given to the
 * constructor, and the no-argument constructor leaves it null.
 */
public class MessagingActivity extends Activity {

	Activity context;
	boolean sendEnabled = true;
	boolean callEnabled = true;
	boolean skipCheck = false;
	boolean useMarket = false;

	public MessagingActivity() {
	}

	public MessagingActivity(Activity context) {
		this.context = context;
	}

	/*
	 * Message via whatsapp
	 */
	public void messageViaWhatsapp(String number) {
		if (isAppInstalled("com.whatsapp")) {
			// formatting the number
			if (number.startsWith("0")) {
				// Only one leading zero is dropped, so "0098" becomes "098".
				number = number.substring(1);
			}
			Uri uri = Uri.parse("smsto:" + number);
			Intent i = new Intent(android.content.Intent.ACTION_SENDTO, uri);
			i.setPackage("com.whatsapp");
			context.startActivity(i);
		}
	}

	/**
	 * Returns whether the package exists. When it is missing, this also shows a toast and opens
	 * its store page, so every false result comes with that side effect.
	 */
	boolean isAppInstalled(String uri) {

		PackageManager pm = context.getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(context, "App is not Installed", Toast.LENGTH_SHORT)
					.show();
			String str = "market://details?id=" + uri;
			Uri uri1 = Uri.parse(str);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri1);
			context.startActivity(goToMarket);
			app_installed = false;
		}
		return app_installed;
	}

	/*
	 * Message via Skype
	 */
	public void messageViaSkype(String number) {
		// formatting the number
		if (number.startsWith("0")) {
			number = number.substring(1);
		}
		Uri uri = Uri.parse("smsto:" + number);
		Intent i = new Intent(android.content.Intent.ACTION_SENDTO, uri);
		i.setPackage("com.skype.raider");
		// The intent is built before the install check, but it is only started if the app is
		// present.
		if (isAppInstalled("com.skype.raider")) {
			context.startActivity(i);
		}
	}

	/*
	 * Call via viber
	 */
	public void callViaViber(String number) {
		// formatting the number
		if (number.startsWith("0")) {
			number = number.substring(1);
		}
		// Encoding keeps characters such as '+' and '#' intact inside the tel: URI.
		Uri uri = Uri.parse("tel:" + Uri.encode(number));
		Intent myIntent = new Intent(Intent.ACTION_VIEW);
		myIntent.setClassName("com.viber.voip",
				"com.viber.voip.WelcomeActivity");
		myIntent.setData(uri);
		if (isAppInstalled("com.viber.voip")) {
			context.startActivity(myIntent);
		}
	}

	/*
	 * Initiate call via whatsapp
	 */
	public void callViaWhatsapp(String number) {
		// The toast and store redirect for a missing app come from isAppInstalled. Nothing else
		// runs in that case.
		if (isAppInstalled("com.whatsapp")) {
			Cursor cursor = context.getContentResolver().query(
					ContactsContract.Data.CONTENT_URI,
					null,
					ContactsContract.Data.MIMETYPE
							+ " ='vnd.android.cursor.item/vnd.com.whatsapp.voip.call' AND contact_id = '"
							+ lookupContactId(number) + "'", null,
					ContactsContract.Data.DISPLAY_NAME);

			// Keeps the _ID of the last matching data row. A value of 0 means the contact has no
			// WhatsApp call entry.
			long voip_contact_id = 0;
			while (cursor.moveToNext()) {
				long whatsapp_contact_id = cursor.getLong(cursor
						.getColumnIndex(ContactsContract.Data._ID));
				voip_contact_id = whatsapp_contact_id;
			}
			cursor.close();
			if (voip_contact_id == 0) {
				Toast.makeText(context,
						"Contact is not available for whatsapp call.",
						Toast.LENGTH_SHORT).show();
			} else {
				Intent sharingIntent = new Intent();

				sharingIntent.setAction(Intent.ACTION_VIEW);

				// The data URI points at that single data row, and its MIME type matches the row
				// found above.
				sharingIntent.setDataAndType(Uri
						.parse("content://com.android.contacts/data/"
								+ voip_contact_id),
						"vnd.android.cursor.item/vnd.com.whatsapp.voip.call");

				sharingIntent.setPackage("com.whatsapp");

				context.startActivity(sharingIntent);

			}

		}
	}

	/*
	 * Return contact ID of a phone number, or -1, which no contact has, when none matches
	 */
	String lookupContactId(String number) {
		String encoded_number = Uri.encode(number);
		int _id = -1;
		final Cursor phonelookup = context.getContentResolver().query(
				Uri.withAppendedPath(
						ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
						encoded_number),
				new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME,
						ContactsContract.PhoneLookup._ID }, null, null, null);
		// If several contacts match the number, the last row's ID is returned.
		while (phonelookup.moveToNext()) {
			_id = phonelookup
					.getInt(phonelookup
							.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));

		}
		phonelookup.close();
		return "" + _id;
	}

	public void openSmsConversation(String number) {
		Intent it = new Intent(Intent.ACTION_VIEW);
		it.setType("vnd.android-dir/mms-sms");
		it.setData(Uri.parse("sms:" + number));
		context.startActivity(it);
	}
	
	/*
	 * Message via Hike
	 */
	public void messageViaHike(String number) {
		// formatting the number
		if (number.startsWith("0")) {
			number = number.substring(1);
		}
		
		Uri uri = Uri.parse("smsto:" + number);
		Intent i = new Intent(android.content.Intent.ACTION_SENDTO, uri);
		i.setPackage("com.bsb.hike");
		if (isAppInstalled("com.bsb.hike")) {
			context.startActivity(i);
		}
	}
}
