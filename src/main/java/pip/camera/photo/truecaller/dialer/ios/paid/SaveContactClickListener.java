/*
 * Builds and applies one contacts-provider batch that creates a new raw contact from the
 * add-contact form. onClick clears the activity's shared operations list and reads the form and
 * any optional tagged rows into activity fields. It then queues the raw-contact insert first,
 * followed by data rows that back-reference it, and applies the batch only when both name and
 * number are filled. On success it resets the main fields and closes the activity; a chosen
 * ringtone is then set on the aggregated contact in a separate update.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;

class SaveContactClickListener implements View.OnClickListener {
    /**
     * The activity whose fields and operations list this listener reads and writes; the form state
     * lives there, not here.
     */
    final AddNewContactActivity activity;

    SaveContactClickListener(AddNewContactActivity activity) {
        this.activity = activity;
    }

    /**
     * Each phone helper appends a row whose RAW_CONTACT_ID comes from result 0 of the batch, so it
     * must only run after the raw-contact insert is queued at index 0; the three helpers differ
     * only in Phone.TYPE.
     */
    private void addHomePhone(String homePhone) {
        this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, homePhone).withValue(Phone.TYPE, Integer.valueOf(Phone.TYPE_HOME)).build());
    }

    private void addWorkPhone(String workPhone) {
        this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, workPhone).withValue(Phone.TYPE, Integer.valueOf(Phone.TYPE_WORK)).build());
    }

    private void addMobilePhone(String mobilePhone) {
        this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, mobilePhone).withValue(Phone.TYPE, Integer.valueOf(Phone.TYPE_MOBILE)).build());
    }

    @Override
    public void onClick(View view) {
        // The list lives on the activity and outlasts earlier clicks, including ones that failed
        // validation; clearing it keeps old operations out of this batch.
        if (this.activity.operations.size() > 0) {
            this.activity.operations.clear();
        }
        // When getAccountName returns null, accountType and accountName keep whatever values the
        // activity already holds.
        if (this.activity.getAccountName() != null) {
            this.activity.accountType = "com.google";
            this.activity.accountName = this.activity.getAccountName();
        }
        // The label chosen for the main number is compared below with themed strings to pick its
        // phone type.
        String phoneType = this.activity.takeNumberText.getText().toString();
        // Optional rows are found by tag and are null when the user never added them; in that case
        // the matching activity field keeps its earlier value instead of being cleared.
        this.activity.websiteField = (EditText) this.activity.formLayout.findViewWithTag("Website");
        this.activity.notesField = (EditText) this.activity.formLayout.findViewWithTag("Notes");
        this.activity.jobTitleField = (EditText) this.activity.formLayout.findViewWithTag("Job Title");
        this.activity.faxField = (EditText) this.activity.formLayout.findViewWithTag("Fax");
        this.activity.groupView = (TextView) this.activity.formLayout.findViewWithTag("contact_group");
        if (this.activity.websiteField != null) {
            this.activity.website = this.activity.websiteField.getText().toString();
        }
        if (this.activity.notesField != null) {
            this.activity.notes = this.activity.notesField.getText().toString();
        }
        if (this.activity.jobTitleField != null) {
            this.activity.jobTitle = this.activity.jobTitleField.getText().toString();
        }
        if (this.activity.faxField != null) {
            this.activity.fax = this.activity.faxField.getText().toString();
        }
        if (this.activity.groupView != null) {
            // The result of getGroupId is narrowed to int; the group row is skipped later when it
            // equals -999.
            this.activity.groupId = (int) this.activity.getGroupId(this.activity.groupView.getText().toString());
        }
        // The raw-contact insert must stay first: every data row uses withValueBackReference to
        // index 0, which resolves to the id this insert produces.
        this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, this.activity.accountType).withValue(ContactsContract.RawContacts.ACCOUNT_NAME, this.activity.accountName).build());
        // First and last name are joined with a space, so two empty fields give " ", and the trim
        // in the check below treats that as blank.
        String contactName = this.activity.nameField.getText().toString() + " " + this.activity.lastNameField.getText().toString();
        String contactNumber = this.activity.numberField.getText().toString() + "";
        String contactEmail = this.activity.emailField.getText().toString() + "";
        Uri rawContactUri = null;
        this.activity.birthday = this.activity.dobField.getText().toString();
        this.activity.company = this.activity.companyField.getText().toString().trim();
        // When name or number is missing, only a toast shows: nothing is applied and rawContactUri
        // stays null, so the ringtone step is skipped too.
        if (contactName.trim().equals("") || contactNumber.trim().equals("")) {
            Toast.makeText(this.activity, "Name/Number is required field !", Toast.LENGTH_SHORT).show();
        } else {
            // The main number is stored only when its label matches the mobile, home or work text;
            // any other label adds no phone row for the main number.
            if (phoneType.equals(this.activity.themeManager.getString("mobile_text", this.activity.resources))) {
                addMobilePhone(contactNumber);
            }
            if (phoneType.equals(this.activity.themeManager.getString("home_text", this.activity.resources))) {
                addHomePhone(contactNumber);
            }
            if (phoneType.equals(this.activity.themeManager.getString("work_text", this.activity.resources))) {
                addWorkPhone(contactNumber);
            }
            // Queued after the phone rows, which is fine because every data row back-references
            // index 0 rather than the row before it.
            this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE).withValue(StructuredName.DISPLAY_NAME, contactName).build());
            // Tags run from suffix 0 to mobileCount inclusive, hence the extra slot:
            // mobileCount 2 checks Mobile0 to Mobile2. Later types overwrite each slot, and
            // empty text adds nothing.
            String[] extraNumbers = new String[(this.activity.mobileCount + 1)];
            int suffix = 0;
            while (suffix <= this.activity.mobileCount) {
                // Each suffix may have a Mobile, a Work and a Home row, and each non-empty one
                // adds its own phone row; for example, filled Mobile1 and Home1 rows give two
                // rows.
                EditText extraMobileFieldView = (EditText) this.activity.formLayout.findViewWithTag("Mobile" + suffix);
                if (extraMobileFieldView != null) {
                    extraNumbers[suffix] = extraMobileFieldView.getText().toString();
                    if (!(extraNumbers[suffix] == null || extraNumbers[suffix].equals(""))) {
                        addMobilePhone(extraNumbers[suffix]);
                    }
                }
                EditText extraWorkFieldView = (EditText) this.activity.formLayout.findViewWithTag("Work" + suffix);
                if (extraWorkFieldView != null) {
                    extraNumbers[suffix] = extraWorkFieldView.getText().toString();
                    if (!(extraNumbers[suffix] == null || extraNumbers[suffix].equals(""))) {
                        addWorkPhone(extraNumbers[suffix]);
                    }
                }
                EditText extraHomeFieldView = (EditText) this.activity.formLayout.findViewWithTag("Home" + suffix);
                if (extraHomeFieldView != null) {
                    extraNumbers[suffix] = extraHomeFieldView.getText().toString();
                    if (!(extraNumbers[suffix] == null || extraNumbers[suffix].equals(""))) {
                        addHomePhone(extraNumbers[suffix]);
                    }
                }
                suffix++;
            }
            // contactEmail is never null here, so only the empty string is skipped;
            // whitespace-only text is still saved.
            if (!contactEmail.equals("")) {
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, Email.CONTENT_ITEM_TYPE).withValue(Email.ADDRESS, contactEmail).withValue(Email.TYPE, Integer.valueOf(Email.TYPE_WORK)).withValue(Email.LABEL, "Email").build());
            }
            if (!(this.activity.website == null || this.activity.website.equals(""))) {
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, Website.CONTENT_ITEM_TYPE).withValue(Website.URL, this.activity.website).withValue(Website.TYPE, Integer.valueOf(Website.TYPE_WORK)).build());
            }
            if (!(this.activity.birthday == null || this.activity.birthday.equals(""))) {
                // The birthday text is stored as typed in START_DATE; no date format is checked
                // here.
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, Event.CONTENT_ITEM_TYPE).withValue(Event.START_DATE, this.activity.birthday).withValue(Event.TYPE, Integer.valueOf(Event.TYPE_BIRTHDAY)).build());
            }
            if (!(this.activity.notes == null || this.activity.notes.equals(""))) {
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, Note.CONTENT_ITEM_TYPE).withValue(Note.NOTE, this.activity.notes).build());
            }
            // When both a job title and a company are present, they become two separate
            // Organization rows.
            if (!(this.activity.jobTitle == null || this.activity.jobTitle.equals(""))) {
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE).withValue(Organization.TITLE, this.activity.jobTitle).withValue(Organization.TYPE, Integer.valueOf(Organization.TYPE_WORK)).build());
            }
            if (!(this.activity.company == null || this.activity.company.equals(""))) {
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE).withValue(Organization.COMPANY, this.activity.company).withValue(Organization.TYPE, Integer.valueOf(Organization.TYPE_WORK)).build());
            }
            if (!(this.activity.fax == null || this.activity.fax.equals(""))) {
                // The fax becomes another Phone row, set apart only by the work-fax type.
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, this.activity.fax).withValue(Phone.TYPE, Integer.valueOf(Phone.TYPE_FAX_WORK)).build());
            }
            // Requires the group row to exist on the form and a group id other than -999.
            if (!(this.activity.groupView == null || this.activity.groupId == -999)) {
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE).withValue(GroupMembership.GROUP_ROW_ID, Integer.valueOf(this.activity.groupId)).build());
            }
            // photoBitmap is a static field of the activity, read here through the class rather
            // than from an instance.
            if (AddNewContactActivity.photoBitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument 75 does not change the bytes.
                AddNewContactActivity.photoBitmap.compress(Bitmap.CompressFormat.PNG, 75, stream);
                // IS_SUPER_PRIMARY set to 1 makes this photo the default among the contact's
                // photos.
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0).withValue(ContactsContract.Data.IS_SUPER_PRIMARY, Integer.valueOf(1)).withValue(ContactsContract.Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE).withValue(Photo.PHOTO, stream.toByteArray()).build());
            }
            try {
                // applyBatch runs every operation synchronously on this thread; result 0 belongs
                // to the raw-contact insert, so its uri identifies the new raw contact.
                rawContactUri = this.activity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, this.activity.operations)[0].uri;
                Toast.makeText(this.activity.getApplicationContext(), "Contact Added", Toast.LENGTH_SHORT).show();
                // Only the four main fields are cleared here; the optional rows and the static
                // photo are left as they are.
                this.activity.nameField.setText("");
                this.activity.lastNameField.setText("");
                this.activity.numberField.setText("");
                this.activity.emailField.setText("");
                // A non-null "fromcalllog" extra switches the static pager in Starting_Activity to
                // page 1 before this screen closes.
                this.activity.fromCallLog = this.activity.getIntent().getStringExtra("fromcalllog");
                if (this.activity.fromCallLog != null) {
                    Starting_Activity.viewPager.setCurrentItem(1);
                }
                this.activity.finish();
                this.activity.overridePendingTransition(R.anim.hold, R.anim.bottom_popup_dialog_exit);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this.activity.getApplicationContext(), "Something is wrong!", Toast.LENGTH_SHORT).show();
            }
        }
        // Uses the same name and number check as the save branch, plus a saved contact and a
        // non-blank ringtonePath. The contact is the one the raw contact inserted above belongs to.
        if (!(rawContactUri == null || contactName.trim().equals("") || contactNumber.trim().equals("") || this.activity.ringtonePath == null || this.activity.ringtonePath.trim().equals(""))) {
            // Reads contact_id for the new raw contact, because the custom ringtone is written to
            // the aggregated contact rather than to the raw contact.
            Cursor cursor = this.activity.getContentResolver().query(rawContactUri, new String[]{ContactsContract.RawContacts.CONTACT_ID}, null, null, null);
            // If the cursor has no row, getLong inside the try throws and the ringtone is skipped
            // without notice.
            cursor.moveToFirst();
            try {
                // Column 0 is contact_id, as requested in the projection.
                Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(0));
                if (contactUri != null) {
                    File file = new File(this.activity.ringtonePath);
                    ContentValues values = new ContentValues(1);
                    values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, Uri.fromFile(file).toString());
                    this.activity.getContentResolver().update(contactUri, values, null, null);
                }
            } catch (Exception e) {
                // the ringtone is optional; failing to assign it is ignored
            } finally {
                // The cursor is closed whether or not the update succeeds.
                cursor.close();
            }
        }
    }
}
