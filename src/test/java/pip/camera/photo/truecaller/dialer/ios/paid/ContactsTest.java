/*
 * Drives the real main screen under Robolectric and checks the Contacts page: sort order by first
 * or last name, search, group selection, taps that open the detail screen, and starring from the
 * favourites flow. Each test adds contacts through DeviceHost before the activity starts, then
 * opens the page and reads the rows back through the list adapter. The main looper is idled after
 * every start and tap, so posted work and cursor loads finish before anything is asserted.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/** The Contacts page of the main screen: list order, search, groups, taps and "add favourite". */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * Application context used by the helpers; it is set again in setUp for every test.
     */
    private Context context;

    @Before
    public void setUp() {
        DeviceHost.install();
        context = RuntimeEnvironment.getApplication();
        // The test expects a false first_screen to make the activity skip the first-run intro.
        // commit writes synchronously, so the flag is in place before the activity starts.
        context.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putBoolean("first_screen", false).commit();
    }

    private Starting_Activity start(Intent intent) {
        // Whatever action the caller set, the intent is aimed at Starting_Activity, so extras such
        // as "GoTo" reach it.
        intent.setClass(context, Starting_Activity.class);
        Starting_Activity activity = Robolectric.buildActivity(Starting_Activity.class, intent).setup().get();
        // setup runs the activity through resume; idling afterwards runs what those calls posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Starts the main screen and taps the Contacts button of the bottom bar. */
    private ContactsMainFragment contactsPage() {
        Starting_Activity activity = start(new Intent(Intent.ACTION_MAIN));
        activity.findViewById(R.id.contects).performClick();
        // Idling lets the page switch and the fragment creation finish before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return page(activity);
    }

    private static ContactsMainFragment page(Starting_Activity activity) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so
        // position 2 is the Contacts page. The lookup returns null if that page was never created.
        return (ContactsMainFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpage + ":2");
    }

    /** The list that the page shows in its container. */
    private static ListView list(ContactsMainFragment page) {
        return (ListView) page.getView().findViewById(android.R.id.list);
    }

    /** The rows as the list shows them. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with no recycled view and its text1 is read, so the list
            // holds what the user sees, in adapter order.
            names.add(((TextView) adapter.getView(i, null, list).findViewById(android.R.id.text1)).getText().toString());
        }
        return names;
    }

    @Test
    public void listShowsContactsSortedByFirstNameOrByLastNameAsTheSettingSays() {
        // Contacts are added out of order, so the assertion proves sorting rather than insertion
        // order.
        DeviceHost.addContact("Bob Young", "555-0102");
        DeviceHost.addContact("Ann Zed", "555-0101");
        DeviceHost.addContact("Cy Abbot", "555-0103");
        assertEquals(Arrays.asList("Ann Zed", "Bob Young", "Cy Abbot"), names(list(contactsPage())));

        // With display_by_lastname false the test expects last-name-first rows sorted on that
        // name. The page is started again so the new setting is read.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("display_by_lastname", false).commit();
        assertEquals(Arrays.asList("Abbot Cy", "Young Bob", "Zed Ann"), names(list(contactsPage())));
    }

    @Test
    public void searchFiltersTheListAndHidesItWhenNothingMatches() {
        DeviceHost.addContact("Ann Zed", "555-0101");
        DeviceHost.addContact("Bob Young", "555-0102");
        ContactsMainFragment page = contactsPage();
        // The cursor is held so the test can check that the search swaps it out and closes it.
        android.database.Cursor all = page.contactListFragment.cursor;
        page.searchBox.performClick();
        // "you" is expected to match only Bob Young, through his last name.
        page.searchBox.setText("you");
        assertTrue(all.isClosed());
        assertEquals(Arrays.asList("Bob Young"), names(list(page)));
        assertEquals(View.VISIBLE, page.listContainer.getVisibility());

        // When nothing matches, the whole list container is hidden (GONE), not merely left empty.
        page.searchBox.setText("zzz");
        assertEquals(View.GONE, page.listContainer.getVisibility());
        // Clearing the text restores the full list and shows the container again.
        page.searchBox.setText("");
        assertEquals(Arrays.asList("Ann Zed", "Bob Young"), names(list(page)));
        assertEquals(View.VISIBLE, page.listContainer.getVisibility());
    }

    @Test
    public void groupChoiceShowsOnlyItsMembersAndIsKeptForTheNextVisit() {
        DeviceHost.addContact("Ann Zed", "555-0101");
        long bob = DeviceHost.addContact("Bob Young", "555-0102");
        ContentValues group = new ContentValues();
        group.put(ContactsContract.Groups.TITLE, "Friends");
        group.put(ContactsContract.Groups.GROUP_VISIBLE, 1);
        // The new group's row id is the last path segment of the returned URI, and the membership
        // row below refers to it.
        Uri groupUri = context.getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, group);
        ContentValues member = new ContentValues();
        member.put(ContactsContract.Data.RAW_CONTACT_ID, bob);
        member.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
        member.put(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, Long.parseLong(groupUri.getLastPathSegment()));
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, member);

        ContactsMainFragment page = contactsPage();
        page.groupOption.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item 0 is "All Contacts" with the total count; each titled group follows with its member
        // count, here Friends (1).
        assertEquals("All Contacts (2)", menu.getMenu().getItem(0).getTitle());
        MenuItem friends = menu.getMenu().getItem(1);
        assertEquals("Friends (1)", friends.getTitle());
        // The listener is called directly to pick the menu entry, and idling lets the list reload
        // for that group.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(friends);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Bob Young"), names(list(page)));
        ListView members = list(page);
        // The row view's own click opens the detail screen. The test expects a lookup URI whose
        // key is "0r" followed by the contact id.
        members.getAdapter().getView(0, null, members).performClick();
        Intent opened = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ContactsContract.Contacts.getLookupUri(bob, "0r" + bob), opened.getData());

        // A fresh start must still show only the group's members, so the chosen group is expected
        // to be kept between visits.
        page = contactsPage();
        assertEquals(Arrays.asList("Bob Young"), names(list(page)));
        // While a group is chosen the rows come from groupFragment's cursor, which the search must
        // also close.
        android.database.Cursor shown = page.groupFragment.cursor;
        page.searchBox.performClick();
        // "ann" matches Ann Zed, who is outside the group. The search stays within the group,
        // finds nothing and hides the container.
        page.searchBox.setText("ann");
        assertTrue(shown.isClosed());
        assertEquals(View.GONE, page.listContainer.getVisibility());
    }

    @Test
    public void aGroupWithoutATitleGetsNoMenuEntry() {
        // An empty ContentValues makes a group with no title; the menu then holds only the All
        // Contacts entry.
        context.getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, new ContentValues());
        ContactsMainFragment page = contactsPage();
        page.groupOption.performClick();
        assertEquals(1, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
    }

    @Test
    public void tapOpensTheContactDetailScreenWithTheLookupUri() {
        long ann = DeviceHost.addContact("Ann Zed", "555-0101");
        ContactsMainFragment page = contactsPage();
        ListView list = list(page);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        Intent opened = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(ContactsContract.Contacts.getLookupUri(ann, "0r" + ann), opened.getData());
        // The detail screen also receives "Contacts" as its back label.
        assertEquals("Contacts", opened.getStringExtra("backlabel"));
    }

    @Test
    public void addFavouriteFromFavouritesStarsTheTappedContactAndGoesBack() {
        long ann = DeviceHost.addContact("Ann Zed", "555-0101");
        // The GoTo extra opens the activity on the favourites side. Tapping add-favourite then
        // moves the pager to page 2, the Contacts page.
        Starting_Activity activity = start(new Intent(Intent.ACTION_MAIN).putExtra("GoTo", "GoToFavourite"));
        activity.findViewById(R.id.addFavoriteContact).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Starting_Activity.viewPager.getCurrentItem());
        ListView list = list(page(activity));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // In this mode a tap stars the contact, shows a toast and returns to page 0. It starts no
        // activity, unlike an ordinary tap, which opens the details.
        assertEquals("Ann Zed Added to favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Starting_Activity.viewPager.getCurrentItem());
        assertTrue(starred(ann));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Reads STARRED for the given contact id. The result of moveToFirst is not checked, so the
     * contact must exist.
     */
    private boolean starred(long contactId) {
        android.database.Cursor c = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.STARRED}, ContactsContract.Contacts._ID + "=?",
                new String[]{String.valueOf(contactId)}, null);
        c.moveToFirst();
        return c.getInt(0) == 1;
    }
}
