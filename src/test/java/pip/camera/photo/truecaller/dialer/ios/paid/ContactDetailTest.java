/*
 * Robolectric tests open ContactDetailActivity the way the main screen does: start
 * Starting_Activity, switch to its Contacts page, tap the first row, and build the activity from
 * the intent that tap started. Contacts are put into the contacts provider through
 * DeviceHost.addContact and addData before opening. The tests then check calls from number rows,
 * favourites, delete with its shortcut broadcasts, reminder alarms, the block and hide flags, and
 * the shared vCard. home keeps the main screen's controller so a test can send it an intent back
 * and read its list again.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;


/** The contact detail screen, opened as a tap in the Contacts list opens it. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailTest {
    private Context context;
    private ContactDetailActivity activity;
    /**
     * A controller, not just the activity, is kept so the delete test can stop, restart and resume
     * the main screen with a new intent.
     */
    private ActivityController<Starting_Activity> home;

    @Before
    public void setUp() {
        DeviceHost.install();
        context = RuntimeEnvironment.getApplication();
        // Written before any test builds Starting_Activity, so the main screen always starts with
        // this flag false.
        context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putBoolean("first_screen", false).commit();
    }

    /** Taps the first row of the main screen's Contacts page and starts the screen it asks for. */
    private ContactDetailFragment open() {
        Intent main = new Intent(Intent.ACTION_MAIN).setClass(context, Starting_Activity.class);
        home = Robolectric.buildActivity(Starting_Activity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking R.id.contects moves the main screen to its Contacts page; the idle lets the
        // page's fragment create its list.
        home.get().findViewById(R.id.contects).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = contactsList();
        // The row view comes from the adapter for position 0, the first contact; the id argument
        // is passed as 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent tap = shadowOf(home.get()).getNextStartedActivity();
        activity = Robolectric.buildActivity(ContactDetailActivity.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The detail fragment is placed in android.R.id.content, so it is looked up by that
        // container id.
        return (ContactDetailFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private ListView contactsList() {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so
        // position 2 is the Contacts page, whose list uses the ListFragment id android.R.id.list.
        return (ListView) home.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpage + ":2").getView().findViewById(android.R.id.list);
    }

    /**
     * Adds one data row to an existing raw contact; the test passes the id from addContact as the
     * raw contact id, and elsewhere uses it as the contact id too.
     */
    private void addData(long rawContactId, String mimetype, String column, Object value) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, mimetype);
        values.put(column, value.toString());
        if (mimetype.equals(CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
            // Extra phone rows are typed Home, which is the label the first test expects next to
            // the second number.
            values.put(CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_HOME);
        }
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals text, or null
     * when none does.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A dialog button's click reaches its listener through the main looper. */
    private static void press(android.app.Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView view(int id) {
        return (TextView) activity.findViewById(id);
    }

    private boolean starred(long contactId) {
        Cursor c = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.STARRED}, ContactsContract.Contacts._ID + "=?",
                new String[]{String.valueOf(contactId)}, null);
        // False both when no row matches the id and when STARRED is not 1.
        return c.moveToFirst() && c.getInt(0) == 1;
    }

    @Test
    public void aNumberRowCallsItsNumberOnTheSimTheSettingsChoose() {
        long ann = DeviceHost.addContact("Ann Zed", "555-0101");
        addData(ann, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.NUMBER, "555-0199");
        open();
        TextView mobile = withText(activity.getWindow().getDecorView(), "555-0101");
        TextView home = withText(activity.getWindow().getDecorView(), "555-0199");
        // Each row's label is its own number's type.
        assertEquals("Mobile", ((TextView) ((ViewGroup) ((ViewGroup) mobile.getParent()).getChildAt(0)).getChildAt(0)).getText());
        assertEquals("Home", ((TextView) ((ViewGroup) ((ViewGroup) home.getParent()).getChildAt(0)).getChildAt(0)).getText());

        mobile.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:555-0101"), call.getData());
        // The last dialed number is stored as displayed, with the dash.
        assertEquals("555-0101", context.getSharedPreferences("settings", 0).getString("lastdialednumber", null));

        // Dual SIM with "always ask": the call icon asks for the SIM and calls on the one picked.
        context.getSharedPreferences("settings", 0).edit().putBoolean("offondualsimservice", true)
                .putBoolean("offonalwaysask", true).commit();
        View row = (View) home.getParent().getParent();
        ((ViewGroup) ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0)).getChildAt(0).performClick();
        // Nothing starts until a SIM is picked.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("tel:555-0199"), call.getData());
        // Choosing list item 1 puts 1 in the call's simSlot extra.
        assertEquals(1, call.getIntExtra("simSlot", -1));
    }

    @Test
    public void addToFavouritesStarsTheContact() {
        long ann = DeviceHost.addContact("Ann Zed", "555-0101");
        open();
        view(R.id.addTofavoriteTextView).performClick();
        assertTrue(starred(ann));
        assertEquals("Favorite Saved!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesTheContactItsShortcutAndReturnsToContacts() {
        long ann = DeviceHost.addContact("Ann Zed", "555-0101");
        DeviceHost.addContact("Bo Kay", "555-0102");
        open();
        // Stopping the main screen lets the test restart it later the way returning to it would.
        home.pause().stop();
        // Creating a shortcut sends INSTALL_SHORTCUT now; deleting sends UNINSTALL_SHORTCUT, so
        // they are the last two broadcasts checked below.
        view(R.id.createshortcut).performClick();
        view(R.id.deleteContactTextView).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to delete Ann Zed Contact ?", shadowOf(dialog).getMessage().toString());
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        Cursor left = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        // Two contacts were added and one remains after the delete.
        assertEquals(1, left.getCount());
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(Starting_Activity.class.getName(), back.getComponent().getClassName());
        assertEquals("GoToContacts", back.getStringExtra("GoTo"));
        // The main screen comes back with that intent, and its Contacts page lists only Bo.
        home.restart().newIntent(back).resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Starting_Activity.viewPager.getCurrentItem());
        assertEquals(1, contactsList().getAdapter().getCount());
        // Column 2 of the list's cursor is the display name.
        assertEquals("Bo Kay", ((Cursor) contactsList().getAdapter().getItem(0)).getString(2));
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent added = broadcasts.get(broadcasts.size() - 2);
        Intent removed = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", added.getAction());
        assertEquals("com.android.launcher.action.UNINSTALL_SHORTCUT", removed.getAction());
        assertEquals("Ann Zed", removed.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent shortcut = added.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        // filterEquals compares action, data, type, class and categories but not extras, so both
        // broadcasts point at the same contact.
        assertTrue(shortcut.filterEquals(removed.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)));
        // The shortcut opens the contact's lookup URI built from its id and lookup key.
        assertEquals(ContactsContract.Contacts.getLookupUri(ann, "0r" + ann), shortcut.getData());
    }

    /** Picks a date and time in the reminder's pickers, as the user does. */
    private static void pick(Calendar when) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        press(date, DialogInterface.BUTTON_POSITIVE);
        // The time picker is filled only if the date step opened one; otherwise only the date was
        // picked.
        if (ShadowDialog.getLatestDialog() instanceof TimePickerDialog) {
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
            press(time, DialogInterface.BUTTON_POSITIVE);
        }
    }

    @Test
    public void aReminderSetsItsAlarmWithTheNameAndNumberAndRemovingItCancelsIt() {
        DeviceHost.addContact("Ann Zed", "555-0101");
        open();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        view(R.id.reminder_text).performClick();
        // A date in the past gives a toast and schedules nothing.
        pick(yesterday);
        assertEquals("Reminder Can't Set in Past!", ShadowToast.getTextOfLatestToast());
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 10);
        tomorrow.set(Calendar.MINUTE, 30);
        view(R.id.reminder_text).performClick();
        pick(tomorrow);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Compared in whole minutes, because tomorrow keeps the current seconds while the picker
        // sets none; 10:30:42 and 10:30:00 give the same minute count.
        assertEquals(tomorrow.getTimeInMillis() / 60000, alarm.getTriggerAtMs() / 60000);
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("Open_Reminder", reminder.getAction());
        assertEquals("Ann Zed", reminder.getStringExtra("Contact_Name"));
        assertEquals("555-0101", reminder.getStringExtra("Contact_Number"));
        assertEquals("Reset Reminder", view(R.id.reminder_text).getText().toString());
        assertEquals("Tomorrow at 10:30 AM", view(R.id.time_reminder).getText().toString());

        view(R.id.reminder_text).performClick();
        // A second tap on a set reminder asks about it, and the negative button cancels the alarm
        // and resets the label.
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals("Set Reminder", view(R.id.reminder_text).getText().toString());
    }

    @Test
    public void withSeveralNumbersTheReminderCarriesTheNumberPicked() {
        // The picker lists the numbers in another order than the provider gives them.
        long ann = DeviceHost.addContact("Ann Zed", "555-0199");
        // The provider returns "555-0199" first, yet the picker lists it second.
        addData(ann, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.NUMBER, "555-0101");
        ContactDetailFragment fragment = open();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        view(R.id.reminder_text).performClick();
        pick(tomorrow);
        AlertDialog numbers = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Number", shadowOf(numbers).getTitle().toString());
        // The index comes from the fragment's numberList, which must match the dialog's items
        // position for position.
        int index = fragment.numberList.indexOf("555-0199");
        assertEquals(1, index);
        assertEquals("555-0199", shadowOf(numbers).getItems()[index].toString());
        shadowOf(numbers).clickOnItem(index);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        Intent reminder = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("555-0199", reminder.getStringExtra("Contact_Number"));
    }

    @Test
    public void blockAndHideToggleTheFlagsOfEveryNumberAndTheScreenShowsThem() {
        long ann = DeviceHost.addContact("Ann Zed", "555-0101");
        // The space in "555 0199" is dropped in the flag keys, which hold digits only.
        addData(ann, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.NUMBER, "555 0199");
        open();
        view(R.id.blockContactTextView).performClick();
        view(R.id.hideContactTextView).performClick();
        // Block flags go in "settings" and hide flags in "hidecallerid", one key per number.
        assertTrue(context.getSharedPreferences("settings", 0).getBoolean("5550101", false));
        assertTrue(context.getSharedPreferences("settings", 0).getBoolean("5550199", false));
        assertTrue(context.getSharedPreferences("hidecallerid", 0).getBoolean("5550199", false));
        assertEquals("Unblock this Caller", view(R.id.blockContactTextView).getText().toString());

        // Reopening the screen shows that it reads the stored flags back to choose its labels.
        open();
        assertEquals("Unblock this Caller", view(R.id.blockContactTextView).getText().toString());
        assertEquals("Unhide Caller ID", view(R.id.hideContactTextView).getText().toString());
        view(R.id.blockContactTextView).performClick();
        view(R.id.hideContactTextView).performClick();
        // A second tap clears the flags of every number.
        assertFalse(context.getSharedPreferences("settings", 0).getBoolean("5550101", true));
        assertFalse(context.getSharedPreferences("hidecallerid", 0).getBoolean("5550101", true));
        assertEquals("Block this Caller", view(R.id.blockContactTextView).getText().toString());
    }

    private String shareVcard() throws Exception {
        view(R.id.shareVcard).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/x-vcard", share.getType());
        // EXTRA_STREAM is a file URI; its path is read straight from disk.
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        return new String(Files.readAllBytes(new File(file.getPath()).toPath()), "UTF-8");
    }

    @Test
    public void theVcardHoldsTheContactsFields() throws Exception {
        long ann = DeviceHost.addContact("Ann Zed", "555-0101");
        addData(ann, CommonDataKinds.Email.CONTENT_ITEM_TYPE, CommonDataKinds.Email.ADDRESS, "ann@example.com");
        addData(ann, CommonDataKinds.Organization.CONTENT_ITEM_TYPE, CommonDataKinds.Organization.COMPANY, "Acme");
        addData(ann, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, "1 Main St\nSpringfield");
        open();
        String vcard = shareVcard();
        assertTrue(vcard, vcard.startsWith("BEGIN:VCARD\r\nVERSION:3.0\r\n"));
        // The full name is followed by a space inside FN.
        assertTrue(vcard, vcard.contains("\r\nFN:Ann Zed "));
        assertTrue(vcard, vcard.contains("\r\nORG:Acme\r\n"));
        assertTrue(vcard, vcard.contains("\r\nTEL;TYPE=WORK,VOICE:555-0101\r\n"));
        assertTrue(vcard, vcard.contains("\r\nADR;TYPE=WORK:;;1 Main St,Springfield;;;;\r\n"));
        assertTrue(vcard, vcard.contains("\r\nEMAIL;TYPE=PREF,INTERNET:ann@example.com\r\n"));

        // A contact with no email gets an empty EMAIL, not the screen's placeholder.
        context.getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI, null, null);
        DeviceHost.addContact("Bob Young", "555-0102");
        open();
        vcard = shareVcard();
        assertTrue(vcard, vcard.contains("\r\nFN:Bob Young "));
        // A contact with no email gets an empty EMAIL value, not the screen's placeholder text.
        assertTrue(vcard, vcard.contains("\r\nEMAIL;TYPE=PREF,INTERNET:\r\n"));
    }
}
