/*
 * Drives the add-contact form end to end under Robolectric. Each test opens the form as a user
 * would, fills fields through its views, popups and dialogs, saves, then reads
 * ContactsContract.Data or RawContacts back through the content resolver. The helpers share the
 * steps: openContacts and openForm build the activities, idle runs pending main-thread work, type
 * fills one field, choose taps a popup item by title, and rows flattens one MIME type's saved rows
 * into strings to compare.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import pip.camera.photo.truecaller.dialer.ios.paid.cropimage.CropImage;

/** The new-contact form, opened the way the Contacts tab's "+" opens it. */
@RunWith(RobolectricTestRunner.class)
public class AddContactTest {

    @Before
    public void setUp() {
        DeviceHost.install();
        // AsyncTasks then run on the calling thread at once, so their work is done before the next
        // line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Written before any activity is built, so Starting_Activity reads false from its first
        // launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("first_screen", false).commit();
    }

    private static void idle() {
        // Also moves the paused clock forward a second, so posts delayed within that time run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Starting_Activity openContacts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Starting_Activity.class)
                .setAction(Intent.ACTION_MAIN).putExtra("GoTo", "GoToContacts");
        // setup takes the activity through create, start and resume.
        Starting_Activity main = Robolectric.buildActivity(Starting_Activity.class, intent).setup().get();
        idle();
        return main;
    }

    /** Taps the Contacts tab's "+" and starts the screen it asks for. */
    private static AddNewContactActivity openForm() {
        Starting_Activity main = openContacts();
        assertTrue(main.findViewById(R.id.addcontacts).performClick());
        // Robolectric records the intent instead of launching it; building the form from that same
        // intent carries its extras over.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AddNewContactActivity.class.getName(), started.getComponent().getClassName());
        AddNewContactActivity form = Robolectric.buildActivity(AddNewContactActivity.class, started).setup().get();
        idle();
        return form;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void choose(String title) {
        // The shadow menu does not click, so the matching item's listener is called directly.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().toString().equals(title)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                return;
            }
        }
        // Fails with the missing title rather than clicking nothing.
        throw new AssertionError("no menu item " + title);
    }

    private static List<String> rows(String mimetype, String... columns) {
        // Rows come in the provider's default order; every column is read as text, so a type reads
        // as "1".
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(
                ContactsContract.Data.CONTENT_URI, columns, "mimetype=?", new String[]{mimetype}, null);
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < columns.length; i++) {
                // One space between columns, e.g. "555-0100 1".
                row.append(i > 0 ? " " : "").append(cursor.getString(i));
            }
            rows.add(row.toString());
        }
        cursor.close();
        return rows;
    }

    @Test
    public void savingWritesNameTypedNumbersEmailAndBirthdayAndTheContactsListShowsIt() {
        AddNewContactActivity form = openForm();
        type(form, R.id.name, "Ann");
        type(form, R.id.last_name, "Lee");
        form.findViewById(R.id.askfornumber).performClick();
        // Home is stored as Phone type 1.
        choose("Home");
        type(form, R.id.number, "555-0100");
        form.findViewById(R.id.addnewnumber).performClick();
        // The added number's field carries the tag "Mobile1".
        EditText second = (EditText) form.findViewById(R.id.addedView).findViewWithTag("Mobile1");
        second.setText("555-0199");
        ((ViewGroup) second.getParent()).getChildAt(1).performClick();
        // Child 1 of that row, clicked just above, opened its type popup; Work is stored as Phone
        // type 3.
        choose("Work");
        type(form, R.id.email, "ann@example.com");
        form.findViewById(R.id.dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so 2 is March; it is saved as "5/3/1990", day first, with type 3, a
        // birthday.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        form.findViewById(R.id.buttonInsert).performClick();
        idle();

        // A toast and a finishing form mark a successful save.
        assertEquals("Contact Added", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // data1 of the name row is the display name, first and last joined by a space.
        assertEquals(List.of("Ann Lee"), rows("vnd.android.cursor.item/name", "data1"));
        assertEquals(List.of("555-0100 1", "555-0199 3"), rows("vnd.android.cursor.item/phone_v2", "data1", "data2"));
        assertEquals(List.of("ann@example.com"), rows("vnd.android.cursor.item/email_v2", "data1"));
        assertEquals(List.of("5/3/1990 3"), rows("vnd.android.cursor.item/contact_event", "data1", "data2"));

        // The Contacts page reads the provider when it is opened (the one behind the form is not re-read).
        Starting_Activity main = openContacts();
        ContactListFragment list = (ContactListFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.listcontact);
        ListAdapter adapter = list.getListAdapter();
        assertEquals(1, adapter.getCount());
        // Column 2 of the list's cursor holds the name.
        assertEquals("Ann Lee", ((Cursor) adapter.getItem(0)).getString(2));
    }

    @Test
    public void extraFieldsAndAGroupCreatedFromTheGroupRowAreSaved() {
        AddNewContactActivity form = openForm();
        type(form, R.id.name, "Ann");
        type(form, R.id.number, "555-0100");
        // Add another field shows the extra-field entries; each entry clicked adds a row found by
        // its tag.
        form.findViewById(R.id.add_another_field).performClick();
        form.notesEntry.performClick();
        form.websiteEntry.performClick();
        form.groupEntry.performClick();
        ViewGroup rows = (ViewGroup) form.findViewById(R.id.addedView);
        ((EditText) rows.findViewWithTag("Notes")).setText("met at work");
        ((EditText) rows.findViewWithTag("Website")).setText("ann.example.com");
        View group = rows.findViewWithTag("contact_group");
        group.performClick();
        // With no group yet, the only item, 0, asks for a new group's name.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(name).getView()).setText("Family");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        group.performClick();
        // Reopened, the list has Family at 0; picking it puts the title on the row.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("Family", ((TextView) group).getText().toString());

        form.findViewById(R.id.buttonInsert).performClick();

        // Notes and website are each saved as their own Data row.
        assertEquals(List.of("met at work"), rows("vnd.android.cursor.item/note", "data1"));
        assertEquals(List.of("ann.example.com"), rows("vnd.android.cursor.item/website", "data1"));
        // Membership data1 holds the group's row id, fetched through the form.
        assertEquals(List.of("" + form.getGroupId("Family")), rows("vnd.android.cursor.item/group_membership", "data1"));
    }

    @Test
    public void aGroupWithoutATitleIsLeftOutOfTheGroupChoices() {
        ContentValues family = new ContentValues();
        family.put(ContactsContract.Groups.TITLE, "Family");
        // Inserted with no values, this group has no title.
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, new ContentValues());
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, family);
        AddNewContactActivity form = openForm();
        // The spinner counts only the titled group; the row's dialog counts it plus one more
        // entry.
        assertEquals(1, form.groupSpinner.getAdapter().getCount());
        form.findViewById(R.id.add_another_field).performClick();
        form.groupEntry.performClick();
        ((ViewGroup) form.findViewById(R.id.addedView)).findViewWithTag("contact_group").performClick();
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
    }

    @Test
    public void aGroupRowLeftEmptySavesTheContactWithoutAGroup() {
        AddNewContactActivity form = openForm();
        type(form, R.id.name, "Ann");
        type(form, R.id.number, "555-0100");
        form.findViewById(R.id.add_another_field).performClick();
        // The group row is added, but no group is picked before saving.
        form.groupEntry.performClick();
        form.findViewById(R.id.buttonInsert).performClick();

        // The save still succeeds without a group.
        assertEquals("Contact Added", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), rows("vnd.android.cursor.item/group_membership", "data1"));
    }

    @Test
    public void theRingtoneGoesToTheNewContactNotToAnotherWithTheSameNumber() {
        // Stored first, so this raw contact has the lower _id.
        DeviceHost.addContact("Bob Cox", "555-0100");
        AddNewContactActivity form = openForm();
        type(form, R.id.name, "Ann");
        type(form, R.id.number, "555-0100");
        form.findViewById(R.id.add_another_field).performClick();
        form.ringtoneEntry.performClick();
        // The ringtone entry starts a picker; its answer is a file URI.
        Intent pick = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/sdcard/bell.mp3"))));
        form.findViewById(R.id.buttonInsert).performClick();

        Cursor raw = RuntimeEnvironment.getApplication().getContentResolver().query(
                ContactsContract.RawContacts.CONTENT_URI, new String[]{"custom_ringtone"}, null, null, "_id");
        raw.moveToFirst();
        assertEquals(null, raw.getString(0));
        raw.moveToNext();
        assertEquals("file:///sdcard/bell.mp3", raw.getString(0));
        raw.close();
    }

    @Test
    public void theDialpadsAddPopupOpensTheFormWithTheTypedNumber() {
        // Built with no extras; the dialpad buttons are found straight by id.
        Starting_Activity main = Robolectric.buildActivity(Starting_Activity.class).setup().get();
        idle();
        // Typing 5, 5, 1 gives "551".
        for (int id : new int[]{R.id.button5, R.id.button5, R.id.button1}) {
            main.findViewById(id).performClick();
        }
        main.findViewById(R.id.buttonAdd).performClick();
        // createcontact in the add popup starts the form with the typed digits.
        ShadowDialog.getLatestDialog().findViewById(R.id.createcontact).performClick();
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        AddNewContactActivity form = Robolectric.buildActivity(AddNewContactActivity.class, started).setup().get();

        assertEquals("551", ((EditText) form.findViewById(R.id.number)).getText().toString());
        // Only the number is carried over.
        assertEquals("", ((EditText) form.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void savingWithoutANameOrANumberOnlyAsksForThemAndWritesNothing() {
        AddNewContactActivity form = openForm();
        // Both fields empty: the toast is the only effect.
        form.findViewById(R.id.buttonInsert).performClick();
        assertEquals("Name/Number is required field !", ShadowToast.getTextOfLatestToast());
        type(form, R.id.name, "Ann");
        // A name alone is still refused.
        form.findViewById(R.id.buttonInsert).performClick();
        // Lets any posted work run before checking that nothing was saved.
        idle();

        // The form stays open, and neither attempt wrote a raw contact.
        assertTrue(!form.isFinishing());
        Cursor raw = RuntimeEnvironment.getApplication().getContentResolver().query(
                ContactsContract.RawContacts.CONTENT_URI, null, null, null, null);
        assertEquals(0, raw.getCount());
        raw.close();
    }

    @Test
    public void aGalleryPictureIsCroppedSquareForTheContactPhoto() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.png");
        // A blank 300x200 PNG, wider than tall, in the app's cache.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        AddNewContactActivity form = openForm();
        form.findViewById(R.id.addcontimg).performClick();
        // Item 1 of the photo dialog is the gallery, as the ACTION_PICK check confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Handing back the picture makes the form start CropImage next.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent cropRequest = shadowOf(form).getNextStartedActivity();
        // CropImage is built from the form's own request, extras and all.
        CropImage crop = Robolectric.buildActivity(CropImage.class, cropRequest).setup().get();
        // The form's crop request decides the size; the file written must come out square either
        // way.
        crop.findViewById(R.id.crop_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Intent cropped = shadowOf(crop).getResultIntent();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Only the bounds are decoded, enough to compare width and height.
        BitmapFactory.decodeFile(cropped.getStringExtra("image-path"), bounds);
        assertEquals(bounds.outWidth, bounds.outHeight);

        shadowOf(form).receiveResult(cropRequest, Activity.RESULT_OK, cropped);
        // photoBitmap is static on the form class, so it is read without an instance.
        assertEquals(AddNewContactActivity.photoBitmap.getWidth(), AddNewContactActivity.photoBitmap.getHeight());
        type(form, R.id.name, "Ann");
        type(form, R.id.number, "555-0100");
        form.findViewById(R.id.buttonInsert).performClick();
        // The saved contact got exactly one photo row.
        assertEquals(1, rows("vnd.android.cursor.item/photo", "raw_contact_id").size());

        // The next contact starts without the last one's photo.
        AddNewContactActivity next = openForm();
        type(next, R.id.name, "Bob");
        type(next, R.id.number, "555-0126");
        next.findViewById(R.id.buttonInsert).performClick();
        // Both contacts' name rows exist.
        assertEquals(2, rows("vnd.android.cursor.item/name", "data1").size());
        // Still one photo row, so the second contact was saved without a photo.
        assertEquals(1, rows("vnd.android.cursor.item/photo", "raw_contact_id").size());
    }
}
