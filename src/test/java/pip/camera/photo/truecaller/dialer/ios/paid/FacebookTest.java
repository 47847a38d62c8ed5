/*
 * Drives the Facebook photo-sync screens under Robolectric the way a user reaches them, from the
 * main screen's Facebook row or a contact's detail page. Each test seeds contacts through
 * DeviceHost, writes a friends JSON file with friendsFile, and puts its path in the
 * GraphRequest.FILE_SETTING system property. The helpers chain together: openLogin leads into
 * syncIntent, which returns the intent carrying the matched friends, and friendListIntent records
 * a login before tapping the detail row. Background work is waited out by waitFor, which pumps the
 * main looper until a condition holds. Photos are then read back from the contacts provider.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Facebook photo sync: the Graph stand-in answers from a friends file written here,
 * whose pictures are local file: images.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    /**
     * Each test gets a fresh folder for the friends file and the PNGs. Because of that,
     * friendsFile can call newFile("me.json") once per test; a second call would throw because the
     * file already exists.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context app;

    @Before
    public void setUp() {
        DeviceHost.install();
        app = RuntimeEnvironment.getApplication();
        // Written with commit, so the value is on disk before any activity in the test reads the
        // preferences file.
        app.getSharedPreferences("preferences", 0).edit().putBoolean("first_screen", false).commit();
        // Every test starts with no current AccessToken, so no login carries over from an earlier
        // test in the same JVM.
        AccessToken.setCurrentAccessToken(null);
    }

    @After
    public void tearDown() {
        // Clearing the property after every test matters for the two no-friends-file tests, which
        // rely on it being unset.
        System.clearProperty(GraphRequest.FILE_SETTING);
    }

    @Test
    public void loginAndFriendsRequestMatchContactsWithTheSameNames() throws Exception {
        // Carl Dahl has no friend entry and Ola Nord has no contact. Exactly two matches are
        // expected: Anna, and Eva, whose friend name is written "eva fors".
        long anna = DeviceHost.addContact("Anna Berg", "5550001");
        DeviceHost.addContact("Carl Dahl", "5550002");
        long eva = DeviceHost.addContact("Eva Fors", "5550003");
        friendsFile(friend("Anna Berg", picture("anna")), friend("eva fors", picture("eva")),
                friend("Ola Nord", picture("ola")));

        // The login screen puts the matched friends in the "data" extra of the intent it starts;
        // matches unpacks it.
        ArrayList<ArrayList<HashMap<String, String>>> data = matches(syncIntent());

        assertEquals(2, data.size());
        // Each match is a list of candidate maps, and only the first candidate of each is checked.
        HashMap<String, String> first = data.get(0).get(0), second = data.get(1).get(0);
        assertEquals("" + anna, first.get("contact_id"));
        assertEquals("Anna Berg", first.get("facebook_name"));
        assertEquals(picture("anna"), first.get("image"));
        assertEquals("" + eva, second.get("contact_id"));
        // A finished login is recorded as fb_login in the facebook_pref preferences.
        assertTrue(app.getSharedPreferences("facebook_pref", 0).getBoolean("fb_login", false));
    }

    @Test
    public void syncSavesEachMatchedFriendsPictureAsTheContactsPhoto() throws Exception {
        long anna = DeviceHost.addContact("Anna Berg", "5550001");
        long carl = DeviceHost.addContact("Carl Dahl", "5550002");
        long eva = DeviceHost.addContact("Eva Fors", "5550003");
        friendsFile(friend("Anna Berg", picture("anna")), friend("Eva Fors", picture("eva")));

        // setup() takes the activity through create, start and resume; the sync then runs in the
        // background, so the results are polled rather than read at once.
        SyncContactPhotos sync = Robolectric.buildActivity(SyncContactPhotos.class, syncIntent()).setup().get();
        // The condition checks both photos as well as the status text, so the assertions below
        // never run before both photo rows exist.
        waitFor(() -> "Completed".equals(sync.statusText.getText().toString())
                && photo(anna) != null && photo(eva) != null);

        assertTrue(photo(anna).length > 0);
        // Carl had no matching friend, so no photo row is written for him.
        assertNull(photo(carl));
        assertEquals("100%", sync.percentText.getText().toString());
        assertEquals(app.getString(R.string.sync_done_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void syncGoesOnPastAFriendsPictureThatCannotBeRead() throws Exception {
        long carl = DeviceHost.addContact("Carl Dahl", "5550002");
        long eva = DeviceHost.addContact("Eva Fors", "5550003");
        // Carl's picture URL names a file that is never written, so reading it fails. The test
        // expects the sync to still finish and save Eva's photo.
        friendsFile(friend("Carl Dahl", "file:" + folder.getRoot() + "/missing.png"), friend("Eva Fors", picture("eva")));

        SyncContactPhotos sync = Robolectric.buildActivity(SyncContactPhotos.class, syncIntent()).setup().get();
        waitFor(() -> "Completed".equals(sync.statusText.getText().toString()) && photo(eva) != null);
        assertNull(photo(carl));
    }

    @Test
    public void friendSearchFiltersTheFriends() throws Exception {
        long anna = DeviceHost.addContact("Anna Berg", "5550001");
        friendsFile(friend("Anna Berg", picture("anna")), friend("Anna Lind", picture("lind")),
                friend("Ola Nord", picture("ola")));
        ListOfFacebookFriend list = openFriendList(anna);

        assertEquals(2, list.friendsAdapter.getCount()); // strong Anna Berg, weak Anna Lind
        // The mixed case "nOrD" checks that the filter ignores case. Ola Nord was not among the
        // two rows shown before, so the search runs over all loaded friends.
        list.searchEditText.setText("nOrD");
        waitFor(() -> list.friendsAdapter.getCount() == 1);
        assertEquals("Ola Nord", ((HashMap<?, ?>) list.friendsAdapter.getItem(0)).get("facebook_name"));
        // An empty search restores the original two rows.
        list.searchEditText.setText("");
        waitFor(() -> list.friendsAdapter.getCount() == 2);
    }

    @Test
    public void pickingAFriendSetsThatContactsPhoto() throws Exception {
        long anna = DeviceHost.addContact("Anna Berg", "5550001");
        long ola = DeviceHost.addContact("Ola Nord", "5550002");
        // A silhouette and a picture that can't be read come before the one picked, so only the
        // right count of friends reaches a photo.
        String silhouette = friend("Anna Lind", picture("lind")).replace("false", "true");
        friendsFile(silhouette, friend("Anna Ek", "file:" + folder.getRoot() + "/missing.png"),
                friend("Anna Berg", picture("anna")));
        ListOfFacebookFriend list = openFriendList(anna);

        View row = null;
        // The row is found by its displayed name, so the test does not depend on the order in
        // which the adapter lists friends.
        for (int i = 0; i < list.friendsAdapter.getCount(); i++) {
            View view = list.friendsAdapter.getView(i, null, list.friendsListView);
            if ("Anna Berg".equals(((TextView) view.findViewById(R.id.friend_name)).getText().toString())) row = view;
        }
        // If no row shows Anna Berg, row is still null here and the test fails with a
        // NullPointerException.
        row.performClick();
        // The list activity finishes once the picked photo has been handled, so finishing marks
        // the point where the photo can be checked.
        waitFor(list::isFinishing);

        assertTrue(photo(anna).length > 0);
        assertNull(photo(ola));
        assertTrue(!list.friendsAdapter.progressDialog.isShowing());
    }

    @Test
    public void withNoFriendsFileTheErrorLeavesTheLoginScreenUsable() throws Exception {
        DeviceHost.addContact("Anna Berg", "5550001");
        FacebookLoginClass login = openLogin();
        login.loginButton.performClick();
        // No friendsFile call was made, so the property is unset. Five rounds of about 50 ms each
        // give the failing request time to settle.
        idle(5);

        // A failed login must start no activity and leave no dialog open, while the privacy and
        // close controls still respond.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
        login.findViewById(R.id.facebook_privacy).performClick();
        assertEquals(app.getString(R.string.sync_data_privacy),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        login.findViewById(R.id.facebook_close).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void withNoFriendsFileTheFriendListStaysEmptyAndBackWorks() throws Exception {
        long anna = DeviceHost.addContact("Anna Berg", "5550001");
        // The activity is built directly instead of through openFriendList, which would wait for a
        // list that never becomes visible.
        ListOfFacebookFriend list = Robolectric.buildActivity(ListOfFacebookFriend.class, friendListIntent(anna)).setup().get();
        idle(5);

        // With no friends loaded, the adapter is never created and the list stays hidden.
        assertNull(list.friendsAdapter);
        assertEquals(View.GONE, list.friendsListView.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        list.findViewById(R.id.friends_back).performClick();
        assertTrue(list.isFinishing());
    }

    // --- helpers ---

    /** Settings' Facebook row, as the user taps it on the main screen. */
    private FacebookLoginClass openLogin() {
        Activity main = Robolectric.buildActivity(Starting_Activity.class).setup().get();
        // Three looper rounds let the main screen finish its startup work before its Facebook row
        // is tapped.
        idle(3);
        main.findViewById(R.id.facebook_sync).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // intent is seen once.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FacebookLoginClass.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FacebookLoginClass.class, intent).setup().get();
    }

    /** Logs in on the login screen and returns the intent that opens SyncContactPhotos. */
    private Intent syncIntent() {
        FacebookLoginClass login = openLogin();
        login.loginButton.performClick();
        // The one-element array lets the lambda store the intent, since a captured local variable
        // must be effectively final.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(SyncContactPhotos.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** The contact detail's "sync single pic" row, shown once a login has been recorded. */
    private Intent friendListIntent(long contactId) {
        // Setting fb_login directly stands for an earlier login; the assertion below requires the
        // single_photo_sync row to be visible.
        app.getSharedPreferences("facebook_pref", 0).edit().putBoolean("fb_login", true).commit();
        // The detail screen is opened with a lookup URI, which needs the contact's LOOKUP_KEY.
        // moveToFirst is not checked, so the contact must exist.
        Cursor cursor = app.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.LOOKUP_KEY}, "_id=?", new String[]{"" + contactId}, null);
        cursor.moveToFirst();
        Uri uri = ContactsContract.Contacts.getLookupUri(contactId, cursor.getString(0));
        cursor.close();
        Intent detail = new Intent(app, ContactDetailActivity.class).setData(uri).putExtra("backlabel", "Contacts");
        Activity activity = Robolectric.buildActivity(ContactDetailActivity.class, detail).setup().get();
        View row = activity.findViewById(R.id.single_photo_sync);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListOfFacebookFriend.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private ListOfFacebookFriend openFriendList(long contactId) {
        ListOfFacebookFriend list = Robolectric.buildActivity(ListOfFacebookFriend.class, friendListIntent(contactId)).setup().get();
        // The list view becomes visible only after the friends have loaded, which makes it the
        // ready signal.
        waitFor(() -> list.friendsListView.getVisibility() == View.VISIBLE);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<ArrayList<HashMap<String, String>>> matches(Intent intent) {
        // The cast is unchecked, and the method returns null if the intent has no "data" extra.
        return (ArrayList<ArrayList<HashMap<String, String>>>) intent.getSerializableExtra("data");
    }

    /** The contact's photo (data15 of its photo row), or null. */
    private byte[] photo(long contactId) {
        // data15 of the photo mimetype row holds the photo blob. Only the first matching row is
        // read, and the method returns null when the contact has none.
        Cursor cursor = app.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"data15"},
                "contact_id=? AND mimetype=?", new String[]{"" + contactId, "vnd.android.cursor.item/photo"}, null);
        byte[] photo = cursor.moveToFirst() ? cursor.getBlob(0) : null;
        cursor.close();
        return photo;
    }

    private String picture(String name) throws Exception {
        // Each name gets one black 40x40 PNG, written only if it is missing. Calling
        // picture("anna") twice returns the same file: URI, which lets the first test compare
        // URLs.
        File file = new File(folder.getRoot(), name + ".png");
        if (!file.exists()) {
            ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", file);
        }
        return file.toURI().toString();
    }

    private static String friend(String name, String url) {
        // The name must contain a space, or parts[1] throws. For example, "Anna Berg" becomes
        // first_name Anna and last_name Berg, and any third word is dropped. Values are not
        // JSON-escaped, so names must not contain quotes.
        String[] parts = name.split(" ");
        return "{\"name\":\"" + name + "\",\"first_name\":\"" + parts[0] + "\",\"last_name\":\"" + parts[1]
                + "\",\"picture\":{\"data\":{\"url\":\"" + url + "\",\"is_silhouette\":false}}}";
    }

    private void friendsFile(String... friends) throws Exception {
        File file = folder.newFile("me.json");
        // The file shape is {"friends":{"data":[...]}}; with no friends the array is empty.
        java.nio.file.Files.write(file.toPath(), ("{\"friends\":{\"data\":[" + String.join(",", friends) + "]}}").getBytes("UTF-8"));
        System.setProperty(GraphRequest.FILE_SETTING, file.getPath());
    }

    private static void idle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            // Each round drains the main looper and then sleeps 50 ms, so background threads can
            // post their results for the next round.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper while background work (AsyncTasks, downloads) finishes. */
    private static void waitFor(BooleanSupplier condition) {
        // 400 rounds of about 50 ms allow roughly 20 seconds before the test fails with "timed
        // out".
        for (int i = 0; i < 400; i++) {
            if (condition.getAsBoolean()) return;
            idle(1);
        }
        throw new AssertionError("timed out");
    }
}
