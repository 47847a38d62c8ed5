/*
 * Opens messaging and calling in other installed apps for a phone number. Every intent, query and
 * toast goes through the Activity passed to the constructor; the no-argument constructor leaves
 * that reference null. Each app-specific method first checks the package with isAppInstalled,
 * which, when the package is missing, shows a toast and opens the app's store page instead. The
 * message and Viber methods first drop one leading zero from the number. callViaWhatsapp resolves
 * the number to a contact ID, then to that contact's WhatsApp call data row, and opens that row.
 */
package pip.camera.photo.truecaller.dialer.ios.paid.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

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
				number = number.substring(1);
			}
			Uri uri = Uri.parse("smsto:" + number);
			Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
			intent.setPackage("com.whatsapp");
			context.startActivity(intent);
		}
	}

	boolean isAppInstalled(String packageName) {

		PackageManager packageManager = context.getPackageManager();
		boolean installed = false;
		try {
			packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(context, "App is not Installed", Toast.LENGTH_SHORT)
					.show();
			String marketUrl = "market://details?id=" + packageName;
			Uri marketUri = Uri.parse(marketUrl);
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, marketUri);
			context.startActivity(goToMarket);
			installed = false;
		}
		return installed;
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
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		intent.setPackage("com.skype.raider");
		if (isAppInstalled("com.skype.raider")) {
			context.startActivity(intent);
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
		// The number is URI-encoded for the tel: scheme, and the intent names Viber's activity
		// class directly rather than only its package.
		Uri uri = Uri.parse("tel:" + Uri.encode(number));
		Intent viberIntent = new Intent(Intent.ACTION_VIEW);
		viberIntent.setClassName("com.viber.voip",
				"com.viber.voip.WelcomeActivity");
		viberIntent.setData(uri);
		if (isAppInstalled("com.viber.voip")) {
			context.startActivity(viberIntent);
		}
	}

	/*
	 * Initiate call via whatsapp
	 */
	public void callViaWhatsapp(String number) {
		if (isAppInstalled("com.whatsapp")) {
			// Selects the WhatsApp voip-call data rows belonging to the contact the number
			// resolves to, ordered by display name.
			Cursor cursor = context.getContentResolver().query(
					ContactsContract.Data.CONTENT_URI,
					null,
					ContactsContract.Data.MIMETYPE
							+ " ='vnd.android.cursor.item/vnd.com.whatsapp.voip.call' AND contact_id = '"
							+ lookupContactId(number) + "'", null,
					ContactsContract.Data.DISPLAY_NAME);

			long callDataId = 0;
			// Each row overwrites the previous _ID; callDataId stays 0 when no row matched, which
			// the check below treats as unavailable.
			while (cursor.moveToNext()) {
				callDataId = cursor.getLong(cursor
						.getColumnIndex(ContactsContract.Data._ID));
			}
			cursor.close();
			if (callDataId == 0) {
				Toast.makeText(context,
						"Contact is not available for whatsapp call.",
						Toast.LENGTH_SHORT).show();
			} else {
				Intent callIntent = new Intent();

				callIntent.setAction(Intent.ACTION_VIEW);

				callIntent.setDataAndType(Uri
						.parse("content://com.android.contacts/data/"
								+ callDataId),
						"vnd.android.cursor.item/vnd.com.whatsapp.voip.call");

				callIntent.setPackage("com.whatsapp");

				context.startActivity(callIntent);

			}

		}
	}

	/*
	 * Return contact ID of a phone number, or -1, which no contact has, when none matches
	 */
	String lookupContactId(String number) {
		String encodedNumber = Uri.encode(number);
		int contactId = -1;
		final Cursor cursor = context.getContentResolver().query(
				Uri.withAppendedPath(
						ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
						encodedNumber),
				new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME,
						ContactsContract.PhoneLookup._ID }, null, null, null);
		// With several matching contacts, the last row's ID is returned.
		while (cursor.moveToNext()) {
			contactId = cursor
					.getInt(cursor
							.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));

		}
		cursor.close();
		return "" + contactId;
	}

	/**
	 * Unlike the other methods, this one leaves the number unchanged and does no install check.
	 */
	public void openSmsConversation(String number) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setType("vnd.android-dir/mms-sms");
		intent.setData(Uri.parse("sms:" + number));
		context.startActivity(intent);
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
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		intent.setPackage("com.bsb.hike");
		if (isAppInstalled("com.bsb.hike")) {
			context.startActivity(intent);
		}
	}
}
