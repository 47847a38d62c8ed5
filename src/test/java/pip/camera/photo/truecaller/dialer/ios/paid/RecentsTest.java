/*
 * Exercises the Recents page, pager position 1, together with the detail, report and add-contact
 * screens reached from it, using calls and contacts seeded through DeviceHost. openRecents builds
 * the main activity, selects Recents and waits for the All list, whose call-log cursor loads off
 * the main thread. settle alternates real sleeps with fake-clock idles so loader threads and
 * posted UI work both finish. Rows are read from the ListView's laid-out children, so the
 * assertions see what is on screen. numbersInLog reads the call-log provider directly to check
 * what a delete really removed. Started activities are checked as queued intents, unless a test
 * builds the target activity itself.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android_host.ContactsProviderStandIn;

/**
 * The Recents page (main screen page 1) with calls put in through the call-log provider, and the
 * screens its info icon opens.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentsTest {
    /**
     * Fixed once per class, so every seeded call time is an offset from the same instant and the
     * newest-first order is deterministic.
     */
    private static final long NOW = System.currentTimeMillis();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        DeviceHost.install();
        // first_screen=false keeps the main activity from starting the intro on launch.
        app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putBoolean("first_screen", false).commit();
    }

    /** Opens the main screen and taps Recents in the bottom bar; returns the page's view. */
    private View openRecents() {
        Activity activity = Robolectric.buildActivity(Starting_Activity.class).setup().get();
        // R.id.recent is the bottom-bar Recents button.
        activity.findViewById(R.id.recent).performClick();
        // Each call pops one queued started-activity intent. The loop empties the queue, so later
        // checks see only intents the test itself triggers.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        // The tag is FragmentPagerAdapter's "android:switcher:<pager id>:<position>", here
        // position 1.
        View page = ((Starting_Activity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpage + ":1").getView();
        waitForAllList(page);
        return page;
    }

    /** The All list loads the call log on a loader thread. */
    private static void waitForAllList(View page) {
        settle();
        // The loop runs at most 100 rounds, each a full settle, until the list exists and has its
        // adapter. The final settle then lets the rows bind and lay out.
        for (int i = 0; i < 100 && (list(page) == null || list(page).getAdapter() == null); i++) {
            settle();
        }
        settle();
    }

    /** Lets loaders finish on their threads and runs what they and the views post. */
    private static void settle() {
        for (int i = 0; i < 8; i++) {
            try {
                // A real sleep lets the loader's background thread run, since the fake clock alone
                // would not advance it.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked so the helper needs no throws clause.
                throw new IllegalStateException(e);
            }
            // Advancing the paused main looper by 700 ms runs tasks that are due, including
            // delayed ones, and eight rounds give loaders several chances to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        }
    }

    private static ListView list(View page) {
        ViewGroup container = (ViewGroup) page.findViewById(R.id.viewfragmiss);
        // The list is searched inside viewfragmiss, and it can be null before the fragment's view
        // is built, which waitForAllList checks for.
        return (ListView) container.findViewById(android.R.id.list);
    }

    /** The rows on screen, top to bottom. */
    private static List<View> rows(View page) {
        ListView list = list(page);
        List<View> rows = new ArrayList<>();
        // Only children currently laid out are collected, not every adapter item, so the result
        // matches what is visible.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static List<String> names(View page) {
        List<String> names = new ArrayList<>();
        for (View row : rows(page)) {
            // call_name shows the contact's name when the number matches a contact and the bare
            // number otherwise, as the "5550199" row shows.
            names.add(((TextView) row.findViewById(R.id.call_name)).getText().toString());
        }
        return names;
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private List<String> numbersInLog() {
        // Sorting by date DESC matches the list's newest-first order, so the lists of numbers can
        // be compared directly.
        Cursor cursor = app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, "date DESC");
        List<String> numbers = new ArrayList<>();
        while (cursor.moveToNext()) {
            numbers.add(cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)));
        }
        cursor.close();
        return numbers;
    }

    private void threeCalls() {
        // Ann's number has an incoming 30 s call at −60 s. 5550199 has a missed call at −1 s.
        // 5550123 has an outgoing 3725 s call at −120 s. Newest first, the All list is therefore
        // 5550199, Ann Lee, 5550123.
        DeviceHost.addContact("Ann Lee", "5550100");
        DeviceHost.addCall("5550100", CallLog.Calls.INCOMING_TYPE, NOW - 60000, 30);
        DeviceHost.addCall("5550199", CallLog.Calls.MISSED_TYPE, NOW - 1000, 0);
        DeviceHost.addCall("5550123", CallLog.Calls.OUTGOING_TYPE, NOW - 120000, 3725);
    }

    @Test
    public void allListShowsEveryCallNewestFirstWithContactNames() {
        threeCalls();
        View page = openRecents();
        assertEquals(List.of("5550199", "Ann Lee", "5550123"), names(page));
    }

    @Test
    public void missedListShowsOnlyMissedCalls() {
        threeCalls();
        // With Ann's extra missed call at −30 s, the Missed list is 5550199 (−1 s), then Ann (−30
        // s); her incoming call and the outgoing call drop out.
        DeviceHost.addCall("5550100", CallLog.Calls.MISSED_TYPE, NOW - 30000, 0);
        View page = openRecents();
        page.findViewById(R.id.misscall).performClick();
        settle();
        assertEquals(List.of("5550199", "Ann Lee"), names(page));
    }

    @Test
    public void tappingARowCallsItsNumberFromBothLists() {
        threeCalls();
        View page = openRecents();
        ListView list = list(page);
        // Position 1 is Ann's row. The call goes to her raw number, and it is stored as
        // lastdialednumber.
        list.performItemClick(rows(page).get(1), 1, list.getAdapter().getItemId(1));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:5550100"), call.getData());
        assertEquals("5550100", app.getSharedPreferences("settings", 0).getString("lastdialednumber", null));

        page.findViewById(R.id.misscall).performClick();
        settle();
        // In the Missed list, the tap goes to the row's call_row view rather than through an item
        // click.
        rows(page).get(0).findViewById(R.id.call_row).performClick();
        call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:5550199"), call.getData());

        // With dual SIM on and "always ask", the call waits for the SIM picked in the chooser.
        app.getSharedPreferences("settings", 0).edit().putBoolean("offondualsimservice", true)
                .putBoolean("offonalwaysask", true).commit();
        rows(page).get(0).findViewById(R.id.call_row).performClick();
        assertNull(nextStarted());
        // Picking item index 1 starts the call with simSlot 1.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        call = nextStarted();
        assertEquals(Uri.parse("tel:5550199"), call.getData());
        assertEquals(1, call.getIntExtra("simSlot", -1));
    }

    @Test
    public void infoIconOpensContactScreenForAContactAndCallDetailForAnyOtherNumber() {
        threeCalls();
        // An outgoing call of 0 s at −180 s becomes the fourth row.
        DeviceHost.addCall("5550444", CallLog.Calls.OUTGOING_TYPE, NOW - 180000, 0);
        View page = openRecents();
        rows(page).get(1).findViewById(R.id.call_info).performClick();
        Intent contact = nextStarted();
        assertEquals(ContactDetailActivity.class.getName(), contact.getComponent().getClassName());
        // Ann's LOOKUP_KEY is queried to build the lookup URI the contact screen is expected to
        // receive.
        Cursor ann = app.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.LOOKUP_KEY}, ContactsContract.Contacts.DISPLAY_NAME + "=?",
                new String[]{"Ann Lee"}, null);
        ann.moveToFirst();
        assertEquals(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, ann.getString(0)), contact.getData());
        assertEquals("Recents", contact.getStringExtra("backlabel"));
        assertEquals("Incoming Call", contact.getStringExtra("calltype"));
        // A 30 s call shows as mm:ss, "00:30".
        assertEquals("00:30", contact.getStringExtra("call_dur"));

        rows(page).get(2).findViewById(R.id.call_info).performClick();
        Intent detail = nextStarted();
        assertEquals(CalllogDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Unknown", detail.getStringExtra("name"));
        assertEquals("5550123", detail.getStringExtra("number"));
        assertEquals("Outgoing Call", detail.getStringExtra("calltype"));
        // 3725 s is 1 h 2 min 5 s, so the hours field appears as "01:02:05", unlike the 30 s call.
        assertEquals("01:02:05", detail.getStringExtra("call_dur"));
        // Expected strings come from CallLogAdapter's own formatters, so the check holds under any
        // locale or clock.
        assertEquals(CallLogAdapter.timeText(NOW - 120000), detail.getStringExtra("conConnectTime"));
        assertEquals(CallLogAdapter.dateText(NOW - 120000), detail.getStringExtra("conConnectDate"));

        // A call that never connected is "Canceled"; a missed call (here from the Missed list) has
        // no duration.
        rows(page).get(3).findViewById(R.id.call_info).performClick();
        // An outgoing call of 0 s is labelled "Canceled", with duration "00:00".
        detail = nextStarted();
        assertEquals("Canceled", detail.getStringExtra("calltype"));
        assertEquals("00:00", detail.getStringExtra("call_dur"));
        page.findViewById(R.id.misscall).performClick();
        settle();
        rows(page).get(0).findViewById(R.id.call_info).performClick();
        detail = nextStarted();
        assertEquals(CalllogDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5550199", detail.getStringExtra("number"));
        assertEquals("Missed", detail.getStringExtra("calltype"));
        // A missed call sends an empty duration rather than "00:00".
        assertEquals("", detail.getStringExtra("call_dur"));
    }

    @Test
    public void editModeDeletesOneCallFromEachList() {
        threeCalls();
        View page = openRecents();
        // Entering edit mode relabels the button "Done", shows the Clear button and shows a delete
        // icon on each row.
        page.findViewById(R.id.button_edit_done).performClick();
        settle();
        assertEquals("Done", ((TextView) page.findViewById(R.id.btn_edit)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.calllog_btn_Cancel).getVisibility());
        View row = rows(page).get(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.call_delete).getVisibility());
        row.findViewById(R.id.call_delete).performClick();
        settle();
        // Deleting row 1 removes Ann's call from the provider, not just from the list.
        assertEquals(List.of("5550199", "5550123"), numbersInLog());
        assertEquals(List.of("5550199", "5550123"), names(page));

        page.findViewById(R.id.misscall).performClick();
        settle();
        // Edit mode is entered again after switching to the Missed list.
        page.findViewById(R.id.button_edit_done).performClick();
        settle();
        rows(page).get(0).findViewById(R.id.call_delete).performClick();
        settle();
        assertEquals(List.of("5550123"), numbersInLog());
        // Deleting the only missed call there leaves the Missed list empty, and 5550123 is the
        // only call left in the log.
        assertEquals(List.of(), names(page));
    }

    @Test
    public void deleteTakesTheTappedCallEvenWhenAnotherRowIsBoundDuringTheSlideOut() {
        threeCalls();
        // The All list is 5550199 (−1 s), 5550100 missed (−30 s), 5550100 incoming (−60 s),
        // 5550123 (−120 s), so row 3 is 5550123.
        DeviceHost.addCall("5550100", CallLog.Calls.MISSED_TYPE, NOW - 30000, 0);
        View page = openRecents();
        page.findViewById(R.id.button_edit_done).performClick();
        settle();
        // Binding a row, as scrolling does, moves the adapter's cursor before the delete runs.
        rows(page).get(3).findViewById(R.id.call_delete).performClick();
        // Binding row 0 moves the adapter's cursor to 5550199 before the delete completes. The log
        // shows 5550123 gone and 5550199 kept.
        list(page).getAdapter().getView(0, null, list(page));
        settle();
        assertEquals(List.of("5550199", "5550100", "5550100"), numbersInLog());

        page.findViewById(R.id.misscall).performClick();
        settle();
        page.findViewById(R.id.button_edit_done).performClick();
        settle();
        rows(page).get(0).findViewById(R.id.call_delete).performClick();
        // In the Missed list, row 0 is 5550199 and binding row 1 moves the cursor to Ann's missed
        // call, yet 5550199 is the one removed.
        list(page).getAdapter().getView(1, null, list(page));
        settle();
        assertEquals(List.of("5550100", "5550100"), numbersInLog());
    }

    @Test
    public void missedTabWithoutCallLogPermissionShowsAListWithoutCrashing() {
        threeCalls();
        View page = openRecents();
        // The permission is denied only after the All list has loaded, so it is the Missed list's
        // own query that runs without it.
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_CALL_LOG);
        page.findViewById(R.id.misscall).performClick();
        settle();
        assertEquals(List.of(), names(page));
        // The page still shows its Clear label and zero rows.
        assertEquals("Clear", ((TextView) page.findViewById(R.id.calllog_btn_Cancel)).getText().toString());
    }

    /** The contacts stand-in, keeping each cursor it hands out. */
    public static class KeptCursorsContacts extends ContactsProviderStandIn {
        /**
         * The list is static, so it collects cursors across instances and tests and must be
         * cleared before counting.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            Cursor cursor = super.query(uri, projection, selection, args, sortOrder);
            // Each cursor is recorded before it is returned, so its isClosed state can be checked
            // after the caller is done.
            cursors.add(cursor);
            return cursor;
        }
    }

    @Test
    public void bothListsNameLookupsCloseTheirCursors() {
        // Registering the subclass under ContactsContract.AUTHORITY sends the app's contact
        // queries through it.
        Robolectric.setupContentProvider(KeptCursorsContacts.class, ContactsContract.AUTHORITY);
        DeviceHost.addContact("Ann Lee", "5550100");
        // Cleared after seeding, so only cursors opened by the two lookups below are counted.
        KeptCursorsContacts.cursors.clear();
        assertEquals("Ann Lee", new RecentCallsFragment().lookupContactName(app, "5550100"));
        assertEquals("Ann Lee", new CallLogFragment().getContactName(app, "5550100"));
        // Two cursors means each lookup made exactly one query, and every one of them must be
        // closed.
        assertEquals(2, KeptCursorsContacts.cursors.size());
        for (Cursor cursor : KeptCursorsContacts.cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void clearEmptiesTheAllListAndOnlyMissedCallsFromTheMissedList() {
        threeCalls();
        DeviceHost.addCall("5550100", CallLog.Calls.MISSED_TYPE, NOW - 30000, 0);
        View page = openRecents();
        page.findViewById(R.id.misscall).performClick();
        settle();
        page.findViewById(R.id.button_edit_done).performClick();
        page.findViewById(R.id.calllog_btn_Cancel).performClick();
        // Clear opens a sheet dialog, and btnGallary confirms it.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnGallary).performClick();
        settle();
        assertFalse(sheet.isShowing());
        // Clearing from the Missed list deletes only the two missed calls, leaving Ann's incoming
        // call and 5550123.
        assertEquals(List.of("5550100", "5550123"), numbersInLog());
        assertEquals(List.of(), names(page));
        // After a clear, edit mode ends and the button reads "Edit" again.
        assertEquals("Edit", ((TextView) page.findViewById(R.id.btn_edit)).getText().toString());

        page.findViewById(R.id.allapps).performClick();
        // Switching back to All reloads the list, so its loader is awaited again.
        waitForAllList(page);
        page.findViewById(R.id.button_edit_done).performClick();
        page.findViewById(R.id.calllog_btn_Cancel).performClick();
        sheet = ShadowDialog.getLatestDialog();
        // btnCancel closes the sheet without deleting, so both calls remain.
        sheet.findViewById(R.id.btnCancel).performClick();
        settle();
        assertFalse(sheet.isShowing());
        assertEquals(2, numbersInLog().size());

        page.findViewById(R.id.calllog_btn_Cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnGallary).performClick();
        settle();
        // Confirming a clear from the All list deletes every call and hides the Clear button.
        assertEquals(List.of(), numbersInLog());
        assertEquals(List.of(), names(page));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.calllog_btn_Cancel).getVisibility());
    }

    /** The intent the info icon of the All list's row for 5550123 sends. */
    private Intent detailIntent() {
        threeCalls();
        View page = openRecents();
        // Row 2 of the seeded All list is 5550123, an unknown number, so the info icon opens the
        // call-detail screen.
        rows(page).get(2).findViewById(R.id.call_info).performClick();
        return nextStarted();
    }

    @Test
    public void detailScreenTogglesBlockAndHideCallerIdForTheNumber() {
        Intent intent = detailIntent();
        CalllogDetailActivity detail = Robolectric.buildActivity(CalllogDetailActivity.class, intent).setup().get();
        TextView block = (TextView) detail.findViewById(R.id.blockContactTextView);
        TextView hide = (TextView) detail.findViewById(R.id.hideContactTextView);
        assertEquals("Outgoing Call", ((TextView) detail.findViewById(R.id.calltype)).getText().toString());
        assertEquals("01:02:05", ((TextView) detail.findViewById(R.id.callduration)).getText().toString());
        assertEquals("Block this Caller", block.getText().toString());

        block.performClick();
        // Blocking is stored in "settings" and hiding in "hidecallerid", each under the number
        // itself as the key, and both labels flip.
        assertTrue(app.getSharedPreferences("settings", 0).getBoolean("5550123", false));
        assertEquals("Unblock this Caller", block.getText().toString());
        hide.performClick();
        assertTrue(app.getSharedPreferences("hidecallerid", 0).getBoolean("5550123", false));
        assertEquals("Unhide Caller ID", hide.getText().toString());

        // A screen opened later starts from the stored flags, and a second tap clears them.
        detail = Robolectric.buildActivity(CalllogDetailActivity.class, intent).setup().get();
        block = (TextView) detail.findViewById(R.id.blockContactTextView);
        hide = (TextView) detail.findViewById(R.id.hideContactTextView);
        assertEquals("Unblock this Caller", block.getText().toString());
        block.performClick();
        hide.performClick();
        // Reading with a default of true shows the key is now stored as false, not merely missing.
        assertFalse(app.getSharedPreferences("settings", 0).getBoolean("5550123", true));
        assertFalse(app.getSharedPreferences("hidecallerid", 0).getBoolean("5550123", true));
        assertEquals("Hide Caller ID", hide.getText().toString());
    }

    @Test
    public void detailScreenAddsTheNumberToANewOrAnExistingContact() {
        Intent intent = detailIntent();
        CalllogDetailActivity detail = Robolectric.buildActivity(CalllogDetailActivity.class, intent).setup().get();
        View add = detail.findViewById(R.id.edit);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        // Create-contact starts AddNewContactActivity with the number and "fromcalllog" as the
        // string "true", and it finishes the detail screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.createcontact).performClick();
        settle();
        Intent create = nextStarted();
        assertEquals(AddNewContactActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("5550123", create.getStringExtra("number"));
        assertEquals("true", create.getStringExtra("fromcalllog"));
        assertTrue(detail.isFinishing());

        detail = Robolectric.buildActivity(CalllogDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.addtocontact).performClick();
        settle();
        Intent insert = nextStarted();
        // Add-to-existing uses the system insert-or-edit intent, with the number in the PHONE
        // extra.
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, insert.getAction());
        assertEquals("5550123", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        // A number that is a contact shows the contact's name and offers no add.
        DeviceHost.addContact("Cy Ng", "5550123");
        detail = Robolectric.buildActivity(CalllogDetailActivity.class, intent).setup().get();
        // Once 5550123 belongs to a contact, the add option is hidden and building the screen
        // starts nothing.
        assertEquals(View.GONE, detail.findViewById(R.id.edit).getVisibility());
        assertNull(nextStarted());
    }

    @Test
    public void analysisShowsThisNumbersCountsAndDurationsByType() {
        Intent intent = detailIntent();
        // The seeded totals are outgoing 3725 + 100 s and incoming 45 s, and the incoming call is
        // logged as "555-0123".
        DeviceHost.addCall("5550123", CallLog.Calls.OUTGOING_TYPE, NOW - 5000, 100);
        DeviceHost.addCall("555-0123", CallLog.Calls.INCOMING_TYPE, NOW - 6000, 45);
        DeviceHost.addCall("5550123", CallLog.Calls.MISSED_TYPE, NOW - 7000, 0);
        CalllogDetailActivity detail = Robolectric.buildActivity(CalllogDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.call_log_report).performClick();
        Intent reportIntent = nextStarted();
        assertEquals(ReportForContactLog.class.getName(), reportIntent.getComponent().getClassName());

        // The report activity is built from the intent the detail screen sent, and settle lets its
        // counts load.
        ReportForContactLog report = Robolectric.buildActivity(ReportForContactLog.class, reportIntent).setup().get();
        settle();
        assertEquals("Unknown", ((TextView) report.findViewById(R.id.report_name)).getText().toString());
        assertEquals("5550123", ((TextView) report.findViewById(R.id.report_number)).getText().toString());
        assertEquals("Incoming: 1 calls, 00:45", ((TextView) report.findViewById(R.id.report_incoming)).getText().toString());
        // The outgoing total of 3825 s is 1 h 3 min 45 s, "01:03:45". The dashed "555-0123" call
        // is counted as incoming, and Ann's calls are left out.
        assertEquals("Outgoing: 2 calls, 01:03:45", ((TextView) report.findViewById(R.id.report_outgoing)).getText().toString());
        assertEquals("Missed: 1 calls, 00:00", ((TextView) report.findViewById(R.id.report_missed)).getText().toString());
    }
}
