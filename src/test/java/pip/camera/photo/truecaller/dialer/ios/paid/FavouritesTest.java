/*
 * Exercises the favourites page, speed dial and the home-screen shortcut screens by opening
 * Starting_Activity with the intents the app uses and tapping its views. Contacts are seeded
 * through DeviceHost and starred by writing the STARRED column directly. open() rebuilds the main
 * activity and stores it in main, which list, nextStarted and follow then read, so open must run
 * first. AsyncTasks run on the calling thread, and idle() advances the main looper by a second of
 * clock time to deliver their results. Rows are found by name after laidOut forces a 480x800
 * layout so the ListView creates its child views.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;


/** Favourites (page 0), speed dial and the home-screen shortcuts, reached as the app reaches them. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * Each open call replaces this field, so the helpers always act on the most recently built
     * main activity.
     */
    private Starting_Activity main;

    @Before
    public void setUp() {
        DeviceHost.install();
        // The dialpad's contact index loads on the calling thread; its result still comes by the looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("first_screen", false).commit();
    }

    private static void idle() {
        // idleFor advances the clock and runs every task due within that second, including delayed
        // posts as well as immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void star(long contactId) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.STARRED, 1);
        // A contact is starred by setting STARRED to 1 on its Contacts row, matched by _ID.
        RuntimeEnvironment.getApplication().getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values,
                ContactsContract.Contacts._ID + "=?", new String[]{"" + contactId});
    }

    private static boolean starred(long contactId) {
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.STARRED}, ContactsContract.Contacts._ID + "=?",
                new String[]{"" + contactId}, null);
        cursor.moveToFirst();
        // The result is true only when the column holds exactly 1. moveToFirst is not checked, so
        // the contact must exist.
        boolean starred = cursor.getInt(0) == 1;
        cursor.close();
        return starred;
    }

    private Starting_Activity open(Intent intent) {
        // setClass points any intent at the main activity, including one copied out of a shortcut
        // broadcast.
        intent.setClass(RuntimeEnvironment.getApplication(), Starting_Activity.class);
        main = Robolectric.buildActivity(Starting_Activity.class, intent).setup().get();
        idle();
        return main;
    }

    private ListView favourites() {
        // The "GoTo" extra "GoToFavourite" must land on page 0, which is read from the static
        // viewPager.
        open(new Intent(Intent.ACTION_MAIN).putExtra("GoTo", "GoToFavourite"));
        assertEquals(0, Starting_Activity.viewPager.getCurrentItem());
        return list();
    }

    private ListView list() {
        // The fragment is looked up by its container id each time, so list() always sees the
        // current list after a mode change.
        FavoritesFragment fragment = (FavoritesFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.favorites_list_container);
        return laidOut(fragment.getListView());
    }

    private static ListView laidOut(ListView listView) {
        // Without measure and layout the ListView has no children, and row() would find nothing.
        // Only rows that fit in 800 px become children.
        listView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        listView.layout(0, 0, 480, 800);
        return listView;
    }

    private static View row(ListView listView, String name) {
        // Only laid-out children are searched, not every adapter item; a missing name raises an
        // AssertionError.
        for (int i = 0; i < listView.getChildCount(); i++) {
            View row = listView.getChildAt(i);
            if (((TextView) row.findViewById(R.id.name)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private Intent nextStarted() {
        // Idling first flushes any click that posts its startActivity to the looper.
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private <T extends Activity> T follow(Class<T> screen) {
        Intent intent = nextStarted();
        // If nothing was started, intent is null and this line throws instead of reporting a wrong
        // screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void theFavouritesPageListsTheStarredContacts() {
        // Three contacts are starred, Bob Cox is not, and Dee Fox has no number, so the expected
        // count of 3 includes Dee's numberless entry.
        star(DeviceHost.addContact("Ann Lee", "555-0100"));
        DeviceHost.addContact("Bob Cox", "555-0126");
        star(DeviceHost.addContact("Cody Bell", "555-0187"));
        star(DeviceHost.addContact("Dee Fox"));

        ListView listView = favourites();

        assertEquals(3, listView.getAdapter().getCount());
        assertEquals("Mobile", ((TextView) row(listView, "Ann Lee").findViewById(R.id.type)).getText().toString());
        // row() throws when a name is missing, so this call alone asserts that Cody has a visible
        // row.
        row(listView, "Cody Bell");
        // A starred contact without a number keeps a hidden row; the list reuses that row for others.
        View noNumber = listView.getAdapter().getView(2, null, listView);
        assertEquals(View.GONE, noNumber.findViewById(R.id.single_fav_layout).getVisibility());
        View reused = listView.getAdapter().getView(0, noNumber, listView);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.single_fav_layout).getVisibility());
        // Bound again, the row closes the phone cursor its old listeners read.
        CallNumberListener call = (CallNumberListener) shadowOf((View) reused.findViewById(R.id.single_fav_layout)).getOnClickListener();
        // Position 1 is bound into the same convertView, replacing the listener captured above.
        listView.getAdapter().getView(1, reused, listView);
        assertTrue(call.cursor.isClosed());
    }

    @Test
    public void theFavouritesPageNeedsTheContactsPermissionOnly() {
        star(DeviceHost.addContact("Ann Lee", "555-0100"));
        // Denied permissions accumulate. The first check runs with only the call log denied, and
        // the second with contacts denied as well.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.READ_CALL_LOG");
        assertEquals(1, favourites().getAdapter().getCount());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.READ_CONTACTS");
        // Without READ_CONTACTS the favourites list gets no adapter at all.
        assertEquals(null, favourites().getAdapter());
    }

    @Test
    public void tappingAFavouriteCallsItsNumber() {
        star(DeviceHost.addContact("Ann Lee", "555-0100"));

        // With a single number the tap starts ACTION_CALL straight away, with a tel: URI and no
        // chooser.
        row(favourites(), "Ann Lee").findViewById(R.id.single_fav_layout).performClick();

        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555-0100", call.getDataString());
    }

    @Test
    public void withTwoNumbersATapAsksAndRemembersTheChoiceOnlyWhenTicked() {
        long cody = DeviceHost.addContact("Cody Bell", "555-0187", "555-0188");
        star(cody);
        View row = row(favourites(), "Cody Bell").findViewById(R.id.single_fav_layout);

        // The first tap opens a chooser listing both numbers; picking item 0 with the box unticked
        // calls 555-0187.
        row.performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, chooser.getListView().getAdapter().getCount());
        shadowOf(chooser).clickOnItem(0);
        assertEquals("tel:555-0187", nextStarted().getDataString());

        // A new dialog on the second tap shows that the untouched first choice was not remembered.
        row.performClick();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(second != chooser);
        ((CheckBox) ((ViewGroup) shadowOf(second).getView()).getChildAt(0)).setChecked(true);
        shadowOf(second).clickOnItem(1);
        assertEquals("tel:555-0188", nextStarted().getDataString());

        // After the ticked choice, the third tap shows no new dialog and calls 555-0188 directly.
        row.performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == second);
        assertEquals("tel:555-0188", nextStarted().getDataString());
    }

    @Test
    public void editModesRemoveUnstarsTheContact() {
        long ann = DeviceHost.addContact("Ann Lee", "555-0100");
        star(ann);
        star(DeviceHost.addContact("Cody Bell", "555-0187"));
        favourites();

        // The fordelete control enters edit mode and relabels btn_edit_or_done to "Done".
        main.findViewById(R.id.fordelete).performClick();
        assertEquals("Done", ((TextView) main.findViewById(R.id.btn_edit_or_done)).getText().toString());
        View delete = row(list(), "Ann Lee").findViewById(R.id.delete_layout);
        assertEquals(View.VISIBLE, delete.getVisibility());
        // The delete control unstars Ann in the provider, and the list reloads with Cody alone.
        delete.performClick();

        assertTrue(!starred(ann));
        ListView listView = list();
        assertEquals(1, listView.getAdapter().getCount());
        row(listView, "Cody Bell");
    }

    @Test
    public void aSpeedDialDigitSetInSpeedDialSetupIsCalledUpByItsLongPress() {
        DeviceHost.addContact("Ann Lee", "555-0100");
        open(new Intent(Intent.ACTION_MAIN));
        // A long press on # opens the speed-dial setup screen.
        main.findViewById(R.id.buttonHash).performLongClick();
        SpeedDialActivity setup = follow(SpeedDialActivity.class);
        ListView digits = (ListView) setup.findViewById(R.id.speed_dial_list);
        // Entry 2 is the one whose number the 3 key's long press recalls below.
        shadowOf(digits).performItemClick(2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("555-0100");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        setup.onBackPressed();

        // The long press fills in the stored number, and the number is looked up to show Ann Lee's
        // name.
        main.findViewById(R.id.button3).performLongClick();
        idle();
        assertEquals("555-0100", ((TextView) main.findViewById(R.id.numberTextView)).getText().toString());
        assertEquals("Ann Lee", ((TextView) main.findViewById(R.id.nameTextView)).getText().toString());

        // The 2 key has no speed-dial number, so its long press only shows the setup hint toast.
        main.findViewById(R.id.button2).performLongClick();
        assertEquals("Tap & Hold # to Setup Speed Dial", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAppSpeedDialOrderChangesTheAppKeys() {
        DeviceHost.addContact("Ann Lee", "555-0100");
        open(new Intent(Intent.ACTION_MAIN));
        // A long press on * opens the app-order screen. Entry 0 is set to "SMS", found by its
        // index in SpeedDialForApps.APPS.
        main.findViewById(R.id.buttonStar).performLongClick();
        SpeedDialForApps order = follow(SpeedDialForApps.class);
        shadowOf((ListView) order.findViewById(R.id.speed_dial_apps_list)).performItemClick(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(List.of(SpeedDialForApps.APPS).indexOf("SMS"));
        order.onBackPressed();

        // After a digit is typed, tapping the number area gives the keys app tags. The 4 key
        // carries the chosen SMS, while the 9 key keeps Whatsapp.
        main.findViewById(R.id.button2).performClick();
        main.findViewById(R.id.numberTextContainer).performClick();
        idle();
        assertEquals("SMS", main.findViewById(R.id.button4).getTag());
        assertEquals("Whatsapp", main.findViewById(R.id.button9).getTag());
        main.findViewById(R.id.button4).performClick();
        // The SMS key's intent carries Ann Lee's number as an sms: URI.
        assertEquals("sms:555-0100", nextStarted().getDataString());
    }

    @Test
    public void theShortcutScreensBroadcastShortcutsThatOpenTheirPageOrGroup() {
        open(new Intent(Intent.ACTION_MAIN));
        main.findViewById(R.id.shortcut_icon).performClick();
        // The favourites button sends an INSTALL_SHORTCUT broadcast. Reopening main with its
        // intent must land on page 0.
        follow(Icon_Create.class).findViewById(R.id.fav_shortcut_btn).performClick();
        open(shortcut());
        assertEquals(0, Starting_Activity.viewPager.getCurrentItem());

        ContentValues group = new ContentValues();
        group.put(ContactsContract.Groups.TITLE, "Family");
        // The new group's id is the last path segment of the returned URI, which data1 of the
        // membership row uses below.
        Uri family = RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, group);
        DeviceHost.addContact("Bob Cox", "555-0126");
        long ann = DeviceHost.addContact("Ann Lee", "555-0100");
        Cursor raw = RuntimeEnvironment.getApplication().getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                new String[]{"_id"}, "contact_id=?", new String[]{"" + ann}, null);
        raw.moveToFirst();
        ContentValues member = new ContentValues();
        // Membership is a GroupMembership data row on Ann's raw contact, so Family holds only Ann
        // and not Bob.
        member.put("raw_contact_id", raw.getLong(0));
        member.put("mimetype", ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
        member.put("data1", Long.parseLong(family.getLastPathSegment()));
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, member);
        raw.close();

        open(new Intent(Intent.ACTION_MAIN));
        main.findViewById(R.id.shortcut_icon_group).performClick();
        Icon_Create_Group groups = follow(Icon_Create_Group.class);
        // The group list must be laid out before getChildAt can return its rows.
        ListView groupList = laidOut((ListView) groups.findViewById(R.id.group_shortcut_list));
        assertEquals("Family", ((TextView) groupList.getChildAt(0).findViewById(R.id.textView1)).getText().toString());
        groupList.getChildAt(0).findViewById(R.id.group_shortcut_btn).performClick();
        open(shortcut());
        // The group shortcut opens page 2, whose group fragment lists Family's single member.
        assertEquals(2, Starting_Activity.viewPager.getCurrentItem());
        ContactGroupFragment shown = (ContactGroupFragment) main.getSupportFragmentManager().findFragmentById(R.id.listcontact);
        assertEquals(1, shown.getListAdapter().getCount());
    }

    /** The launcher's side: the shortcut intent of the latest INSTALL_SHORTCUT broadcast. */
    private static Intent shortcut() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the latest broadcast is read, so each shortcut screen's button must be clicked just
        // before this call.
        Intent request = sent.get(sent.size() - 1);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", request.getAction());
        Intent intent = request.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(Starting_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        // A copy is returned, so open's setClass does not change the intent held inside the
        // recorded broadcast.
        return new Intent(intent);
    }
}
