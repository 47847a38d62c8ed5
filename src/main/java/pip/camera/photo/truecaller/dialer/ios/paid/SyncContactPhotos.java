/*
 * onCreate sizes the progress bar to the match list and starts one worker thread. That thread
 * walks the contacts in order, hands each first match's name, phone number, image value and
 * 1-based index to a PhotoLoadTask, and blocks on it. The running flag is the only state the
 * worker shares with the UI thread, and syncing picks the dialog that back shows. The static
 * setContactPhoto does the provider write and needs only a ContentResolver.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sets the picture of each contact's first matched friend (extra "data", from ContactMatchTask)
 * as that contact's photo, one download at a time, and shows the progress. When done, or when
 * stopped, the app restarts to show the new photos.
 */
public class SyncContactPhotos extends AppCompatActivity {
    TextView nameText, numberText, percentText, statusText;
    ProgressBar progressBar;
    View syncRing, syncIcon;
    /**
     * One inner list per contact, holding its matches as maps with "name", "contact_id" and
     * "image"; only the first map of each is read.
     */
    ArrayList<ArrayList<HashMap<String, String>>> contacts;
    boolean syncing;
    /**
     * Checked by the worker before each contact; volatile so a change made on another thread is
     * seen there.
     */
    volatile boolean running;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sync_contact_photos);
        final ImageView photoView = (ImageView) findViewById(R.id.sync_photo);
        nameText = (TextView) findViewById(R.id.sync_name);
        numberText = (TextView) findViewById(R.id.sync_number);
        percentText = (TextView) findViewById(R.id.sync_percent);
        statusText = (TextView) findViewById(R.id.sync_status);
        progressBar = (ProgressBar) findViewById(R.id.sync_progress);
        syncRing = findViewById(R.id.sync_ring);
        syncIcon = findViewById(R.id.sync_icon);

        contacts = (ArrayList<ArrayList<HashMap<String, String>>>) getIntent().getSerializableExtra("data");
        progressBar.setMax(contacts.size());
        // With nothing to sync, no thread starts and syncing stays false, so back offers the done
        // message.
        if (contacts.isEmpty()) {
            statusText.setText(R.string.sync_no_match);
            return;
        }
        syncing = true;
        running = true;
        Animation rotate = AnimationUtils.loadAnimation(this, R.anim.sync_rotate);
        syncRing.startAnimation(rotate);
        syncIcon.startAnimation(rotate);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Waits for each download before the next, so a stop ends the sync after the
                // current one.
                for (int i = 0; i < contacts.size() && running; i++) {
                    HashMap<String, String> match = contacts.get(i).get(0);
                    try {
                        // get() holds this worker until the task's result is ready. The number is
                        // looked up here, off the UI thread, and i + 1 numbers this contact from
                        // 1.
                        new PhotoLoadTask(SyncContactPhotos.this, photoView, match.get("name"),
                                getNumber(match.get("contact_id")), i + 1).execute(match.get("image")).get();
                    } catch (Exception e) {
                        // A failed or interrupted download is only logged; the loop goes on to the
                        // next contact.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * While syncing, asks whether to stop; when done, offers the restart.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        // The dialog closes only through its buttons, not by back or an outside touch.
        builder.setCancelable(false);
        if (syncing) {
            builder.setMessage(R.string.sync_stop_message);
            builder.setPositiveButton(R.string.sync_stop, new RestartAppListener(this));
            builder.setNegativeButton(R.string.sync_continue, new DismissDialogListener2(this));
        } else {
            builder.setMessage(R.string.sync_done_message);
            builder.setPositiveButton("Ok", new RestartAppDialogListener(this));
        }
        builder.show();
    }

    Bitmap getDisplayBitmap(Bitmap bitmap) {
        return new CircleBitmapMaker().getCircularBitmap(bitmap);
    }

    String getNumber(String contactId) {
        String number = null;
        Cursor cursor = getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.NUMBER},
                Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
        if (cursor.moveToFirst()) {
            number = cursor.getString(0);
        }
        cursor.close();
        return number;
    }

    /**
     * The raw contact that holds this phone number, or null.
     */
    String getRawContactId(Context context, String number) {
        String rawContactId = null;
        Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.RAW_CONTACT_ID},
                Phone.NUMBER + "=?", new String[]{number}, null);
        if (cursor.moveToFirst()) {
            rawContactId = cursor.getString(0);
        }
        cursor.close();
        return rawContactId;
    }

    void setContactPhoto(byte[] photo, long rawContactId) {
        // Uses this activity's resolver.
        setContactPhoto(getContentResolver(), photo, rawContactId);
    }

    /**
     * Writes the raw contact's photo row with the values a new contact's photo gets: the row is
     * replaced when there is one, added otherwise.
     */
    static void setContactPhoto(ContentResolver resolver, byte[] photo, long rawContactId) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        // Marks the photo as the default one for the whole contact.
        values.put(ContactsContract.Data.IS_SUPER_PRIMARY, 1);
        values.put(ContactsContract.Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE);
        values.put(Photo.PHOTO, photo);
        String where = ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?";
        String[] args = new String[]{String.valueOf(rawContactId), Photo.CONTENT_ITEM_TYPE};
        // update returns the number of rows changed; 0 means there is no photo row yet, so one is
        // inserted with the same values. Calling this again for the same raw contact replaces the
        // photo rather than adding one.
        if (resolver.update(ContactsContract.Data.CONTENT_URI, values, where, args) == 0) {
            resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        }
    }
}
