package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Builds one ContentProviderOperation batch for a new contact and applies it to the contacts
 * provider, then may set a ringtone.
 */
class SaveContactClickListener implements View.OnClickListener {
    final AddNewContactActivity activity;

    SaveContactClickListener(AddNewContactActivity activity) {
        this.activity = activity;
    }

    /**
     * Phone rows link to the raw contact through a back reference to operation 0. data2 is the
     * phone type: 1 home, 3 work, 2 mobile.
     */
    private void addHomePhone(String homePhone) {
        this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/phone_v2").withValue("data1", homePhone).withValue("data2", Integer.valueOf(1)).build());
    }

    private void addWorkPhone(String workPhone) {
        this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/phone_v2").withValue("data1", workPhone).withValue("data2", Integer.valueOf(3)).build());
    }

    private void addMobilePhone(String mobilePhone) {
        this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/phone_v2").withValue("data1", mobilePhone).withValue("data2", Integer.valueOf(2)).build());
    }

    @Override
    public void onClick(View view) {
        // Clearing first keeps the RawContacts insert at index 0, which every back reference
        // points to.
        if (this.activity.operations.size() > 0) {
            this.activity.operations.clear();
        }
        // When no account name is found, accountType and accountName keep whatever values they
        // already hold.
        if (this.activity.getAccountName() != null) {
            this.activity.accountType = "com.google";
            this.activity.accountName = this.activity.getAccountName();
        }
        String phoneType = this.activity.takeNumberText.getText().toString();
        // Optional fields are found by tag. A null view means the field was never added, and the
        // stored value is left unchanged.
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
            this.activity.groupId = (int) this.activity.getGroupId(this.activity.groupView.getText().toString());
        }
        // This is queued before validation. If the check below fails, the list is not applied and
        // is cleared on the next click.
        this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).withValue("account_type", this.activity.accountType).withValue("account_name", this.activity.accountName).build());
        // A name of only spaces is rejected: a blank first and last name give " ", which trims to
        // empty.
        String contactName = this.activity.nameField.getText().toString() + " " + this.activity.lastNameField.getText().toString();
        String contactNumber = this.activity.numberField.getText().toString() + "";
        String contactEmail = this.activity.emailField.getText().toString() + "";
        Uri rawContactUri = null;
        this.activity.birthday = this.activity.dobField.getText().toString();
        // Only company is trimmed; other values are stored as typed.
        this.activity.company = this.activity.companyField.getText().toString().trim();
        if (contactName.trim().equals("") || contactNumber.trim().equals("")) {
            Toast.makeText(this.activity, "Name/Number is required field !", Toast.LENGTH_SHORT).show();
        } else {
            // If the label matches none of the three themed strings, the main number is not
            // inserted.
            if (phoneType.equals(this.activity.themeManager.getString2("mobile_text", this.activity.resources))) {
                addMobilePhone(contactNumber);
            }
            if (phoneType.equals(this.activity.themeManager.getString2("home_text", this.activity.resources))) {
                addHomePhone(contactNumber);
            }
            if (phoneType.equals(this.activity.themeManager.getString2("work_text", this.activity.resources))) {
                addWorkPhone(contactNumber);
            }
            // data1 of the name row is the display name.
            this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/name").withValue("data1", contactName).build());
            // Tags run from suffix 0 to mobileCount inclusive, hence the extra slot:
            // mobileCount 2 checks Mobile0 to Mobile2. Later types overwrite each slot, and
            // empty text adds nothing.
            String[] extraNumbers = new String[(this.activity.mobileCount + 1)];
            int suffix = 0;
            while (suffix <= this.activity.mobileCount) {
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
            if (!contactEmail.equals("")) {
                // data2 2 is the work email type; data3 sets the label.
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/email_v2").withValue("data1", contactEmail).withValue("data2", Integer.valueOf(2)).withValue("data3", "Email").build());
            }
            if (!(this.activity.website == null || this.activity.website.equals(""))) {
                // Website type 5 is work.
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/website").withValue("data1", this.activity.website).withValue("data2", Integer.valueOf(5)).build());
            }
            if (!(this.activity.birthday == null || this.activity.birthday.equals(""))) {
                // Event type 3 is birthday; the text is stored as entered.
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/contact_event").withValue("data1", this.activity.birthday).withValue("data2", Integer.valueOf(3)).build());
            }
            if (!(this.activity.notes == null || this.activity.notes.equals(""))) {
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/note").withValue("data1", this.activity.notes).build());
            }
            if (!(this.activity.jobTitle == null || this.activity.jobTitle.equals(""))) {
                // Job title and company become two separate organization rows, both of work type
                // 1.
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/organization").withValue("data4", this.activity.jobTitle).withValue("data2", Integer.valueOf(1)).build());
            }
            if (!(this.activity.company == null || this.activity.company.equals(""))) {
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/organization").withValue("data1", this.activity.company).withValue("data2", Integer.valueOf(1)).build());
            }
            if (!(this.activity.fax == null || this.activity.fax.equals(""))) {
                // Phone type 4 is work fax.
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/phone_v2").withValue("data1", this.activity.fax).withValue("data2", Integer.valueOf(4)).build());
            }
            // A groupId of -999 from getGroupId is treated as no group. data1 holds the group row
            // id.
            if (!(this.activity.groupView == null || this.activity.groupId == -999)) {
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("mimetype", "vnd.android.cursor.item/group_membership").withValue("data1", Integer.valueOf(this.activity.groupId)).build());
            }
            if (AddNewContactActivity.photoBitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 75 has no effect.
                AddNewContactActivity.photoBitmap.compress(Bitmap.CompressFormat.PNG, 75, stream);
                this.activity.operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0).withValue("is_super_primary", Integer.valueOf(1)).withValue("mimetype", "vnd.android.cursor.item/photo").withValue("data15", stream.toByteArray()).build());
            }
            try {
                // If any operation fails, control lands in the catch, which keeps the form open.
                rawContactUri = this.activity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, this.activity.operations)[0].uri;
                Toast.makeText(this.activity.getApplicationContext(), "Contact Added", Toast.LENGTH_SHORT).show();
                this.activity.nameField.setText("");
                this.activity.lastNameField.setText("");
                this.activity.numberField.setText("");
                this.activity.emailField.setText("");
                // The fromcalllog extra only decides whether to switch the main pager to page 1
                // before finishing.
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
            Cursor cursor = this.activity.getContentResolver().query(rawContactUri, new String[]{"contact_id"}, null, null, null);
            cursor.moveToFirst();
            try {
                // Column 0 is contact_id, as requested in the projection.
                Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, cursor.getLong(0));
                if (contactUri != null) {
                    File file = new File(this.activity.ringtonePath);
                    ContentValues values = new ContentValues(1);
                    // custom_ringtone takes the file URI as a string.
                    values.put("custom_ringtone", Uri.fromFile(file).toString());
                    this.activity.getContentResolver().update(contactUri, values, null, null);
                }
            } catch (Exception e) {
                // the ringtone is optional; failing to assign it is ignored
            } finally {
                cursor.close();
            }
        }
    }
}
