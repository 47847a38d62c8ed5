/*
 * Gives every test the same device state. install runs first in each test: it registers fresh
 * contacts and call-log providers, resets the ads manager, fakes media playback and grants the
 * manifest's permissions. addContact and addCall then write rows through the app's
 * ContentResolver, as the system would. All methods are static and keep no state of their own;
 * they write to the providers that the last install registered.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;

import android_host.CallLogProviderStandIn;
import android_host.ContactsProviderStandIn;
import pip.camera.photo.truecaller.dialer.ios.paid.ads.AdsManager;

/**
 * What the device gives the installed app, set up the same way for the tests and the start
 * command: the contacts and call-log providers (empty stand-ins, new ones on each call) and the
 * permissions the manifest asks for, which an install grants at target SDK 22, and a media player
 * that plays any sound the app gives it (here: for 80 ms, silently).
 */
public final class DeviceHost {
    /**
     * Private, so the class is only a holder of static helpers.
     */
    private DeviceHost() {
    }

    public static void install() {
        // Each test is a fresh app process: the dialpad's process-wide contact index starts empty.
        AdsManager.getInstance().destroy();
        // Registering again replaces the previous test's providers, so rows written in one test
        // are never seen in the next.
        Robolectric.setupContentProvider(ContactsProviderStandIn.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(CallLogProviderStandIn.class, CallLog.AUTHORITY);
        // Every data source gets MediaInfo(80, 0): a duration of 80 ms and a preparation delay of
        // 0, so prepare completes at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(80, 0));
        Application application = RuntimeEnvironment.getApplication();
        try {
            // Without GET_PERMISSIONS the returned requestedPermissions would be null.
            PackageInfo info = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_PERMISSIONS);
            // A manifest with no uses-permission entries leaves the array null, and then nothing
            // is granted.
            if (info.requestedPermissions != null) {
                Shadows.shadowOf(application).grantPermissions(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package must be found; if it is not, the setup is broken, so the test
            // fails at once.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Puts a contact in as a contacts app would: a raw contact with a name row and one phone row
     * (type Mobile) per number. Returns the contact's id.
     */
    public static long addContact(String name, String... numbers) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // A null account type and name make a local raw contact tied to no account; its URI is the
        // batch's first result.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name).build());
        // With no numbers given, only the name row is written.
        for (String number : numbers) {
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build());
        }
        try {
            android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
            // Result 0 is the raw contact's URI. The aggregate contact id is read from it because
            // callers need the contact id, not the raw contact id.
            android.net.Uri rawContact = resolver.applyBatch(ContactsContract.AUTHORITY, operations)[0].uri;
            android.database.Cursor cursor = resolver.query(rawContact,
                    new String[]{ContactsContract.RawContacts.CONTACT_ID}, null, null, null);
            cursor.moveToFirst();
            long contactId = cursor.getLong(0);
            cursor.close();
            return contactId;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts a call in the call log as the phone does when a call ends. */
    public static void addCall(String number, int type, long date, int durationSeconds) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.TYPE, type);
        // The date is stored as given, in the epoch milliseconds CallLog expects, and the duration
        // in seconds.
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, durationSeconds);
        // NEW = 1 marks the call as not yet seen.
        values.put(CallLog.Calls.NEW, 1);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }
}
