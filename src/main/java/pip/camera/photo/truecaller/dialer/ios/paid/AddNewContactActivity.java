/*
 * Lets the user fill in a new contact form, styles it from a ThemeManager, and prefills the name,
 * last name and number from intent extras. Contact groups are read from the contacts provider for
 * a spinner and for a picker dialog, which can also insert a new group through a batch. The photo
 * flow has a set order: the camera or gallery result is written into tempPhotoFile, then cropped
 * through CropImage, then decoded into the static photoBitmap and shown as a circle. The same
 * result callback also takes a ringtone pick under its own request code. The helper listener
 * objects each receive this activity.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import pip.camera.photo.truecaller.dialer.ios.paid.cropimage.CropImage;

/**
 * Also listens for group spinner selections, which set selectedGroupId from the list built in
 * onCreate.
 */
@SuppressLint("InlinedApi")
public class AddNewContactActivity extends Activity implements AdapterView.OnItemSelectedListener{
	View divider1,divider2,divider3,divider4,divider5,divider6,divider7,divider8,divider9,divider10,divider11,divider12;
	LinearLayout addAnotherField;
	TextView emailLabel,dobLabel,addMoreNumbersText,addMoreFieldsText,ringtoneField,groupEntry,ringtoneEntry,faxEntry,jobTitleEntry,websiteEntry,notesEntry;
	LinearLayout askForNumberLayout , addNumberLayout,addNumberButton,formLayout;
	LinearLayout popupBackground;
	String website,notes,jobTitle,fax,birthday,company;
	PopupWindow fieldPopup;
	ImageView addNumberImage,addFieldImage;
	EditText websiteField;
	TextView groupView;
	int addFieldIndex;
	TextView dobField,takeNumberText;
    Calendar calendar=Calendar.getInstance();
    /**
     * Pattern is day, month, then four-digit year, each separated by a slash.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	AlertDialog imageSourceDialog;
	/**
	 * Holds the decoded crop result as a plain bitmap, while contactImage shows a circular copy
	 * made from it.
	 */
	public static Bitmap photoBitmap;
	ThemeManager themeManager;
	Resources resources;
	TextView newContactText,cancelButton;
	EditText companyField;
	private TextView doneButton;
	String [] accountNames;
    RelativeLayout mainContainer;
    Drawable backgroundDrawable;
    int backgroundColor,dividerColor;
    EditText numberField,nameField,lastNameField,emailField;
	ImageView contactImage;
	private String numberExtra,nameExtra,lastNameExtra;
	Spinner groupSpinner;
	public final String logTag = "InsertARecord";
	ArrayList<ContentProviderOperation> operations;
	int groupId=-999;
	int fieldIndex=-1;
	int spareNumber=-999;
	int mobileCount=0;
	String accountName=null;
	String accountType=null;
	/**
	 * Set only by the showGroupPicker dialog when an existing group is chosen, separately from
	 * selectedGroupId, which the spinner sets.
	 */
	String pickedGroupId;
	boolean spareFlag=false;
	ArrayList<String> groupIdList = new ArrayList<String>();
	ArrayList<String> groupNameList = new ArrayList<String>();
	/**
	 * Rebuilt on every showGroupPicker call, and kept index-aligned with groupIds, with "Create
	 * Group" and id "999" always in the last slot.
	 */
	ArrayList<String> groupNames;
    ArrayList<String> groupIds;
	EditText notesField,jobTitleField,faxField;
    /**
     * Set from groupIdList by the spinner position in onItemSelected.
     */
    String selectedGroupId;
	/**
	 * Request codes 1 (DEFAULT_KEYS_DIALER), 2 (DEFAULT_KEYS_SHORTCUT) and 3 belong to the photo
	 * flow, so 999 never reaches the first switch in onActivityResult.
	 */
	final int ringtonePickCode=999;
    /**
     * Stays null until a ringtone result resolves to a path through getPathFromUri.
     */
    String ringtonePath=null;
    String fromCallLog;
    int fieldCount=-1;


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addcontact);
		// photoBitmap is static: clear the previous contact's photo so it is not saved with this one.
		photoBitmap = null;

		themeManager = new ThemeManager(getBaseContext());
		resources = themeManager.getThemeResources();
		// Main app's background
		mainContainer = (RelativeLayout) findViewById(R.id.maincontainer);
		// The Boolean has three states: true means the theme has a drawable, false means a color,
		// and null means neither, in which case -999 marks "no theme color".
		Boolean hasAppBg = themeManager.hasDrawableOrColor("appbackground",
				resources);

		if (hasAppBg != null) {
			if (hasAppBg) {
				backgroundDrawable = themeManager.getDrawable("appbackground", resources);
			} else {
				backgroundColor = themeManager.getColor("appbackground",
						resources);
			}
		} else {
			backgroundColor = -999;
			backgroundDrawable = null;
		}
		// Priority is theme drawable, then theme color, then the app's own appbackground color.
		// For example, a null hasAppBg gives drawable null and color -999, so the third branch
		// runs.
		if (backgroundDrawable != null) {
			mainContainer.setBackground(backgroundDrawable);
		} else if (backgroundColor != -999) {
			mainContainer.setBackgroundColor(backgroundColor);
		} else {
			mainContainer.setBackgroundColor(this.getResources().getColor(
					R.color.appbackground));
		}
		// dividerColor has to be read before the setDividerBackground calls below, because each
		// call paints its view with this field.
		dividerColor = themeManager.getColor("divider_color",
                resources);
        setDividerBackground(divider1,R.id.view1);
        setDividerBackground(divider2,R.id.view2);
        setDividerBackground(divider3,R.id.view3);
        setDividerBackground(divider4,R.id.view4);
        setDividerBackground(divider5,R.id.view5);
        setDividerBackground(divider6,R.id.view6);
        setDividerBackground(divider7,R.id.view7);
        setDividerBackground(divider8,R.id.view8);
        setDividerBackground(divider9,R.id.view9);
        setDividerBackground(divider10,R.id.view10);
        setDividerBackground(divider11,R.id.view11);
        setDividerBackground(divider12,R.id.view12);
        operations = new ArrayList<ContentProviderOperation>();
        addNumberLayout=(LinearLayout) findViewById(R.id.addnewnumber_layout);
        askForNumberLayout=(LinearLayout) findViewById(R.id.askfornumber);
        addNumberButton=(LinearLayout) findViewById(R.id.addnewnumber);
        addNumberImage=(ImageView) findViewById(R.id.add_more_numbers_image);
        addFieldImage=(ImageView) findViewById(R.id.add_more_numbers_image2);
        addNumberImage.setBackground(themeManager.getDrawable("add", resources));
        addFieldImage.setBackground(themeManager.getDrawable("add", resources));
        // Each click helper is constructed with this activity, so it can reach the fields set up
        // in this method.
        addNumberButton.setOnClickListener(new AddContactRowClick(this));
        takeNumberText = (TextView) findViewById(R.id.take_number);
        takeNumberText.setTextColor(themeManager.getColor(
				"add_contact_field", resources));
        askForNumberLayout.setOnClickListener(new AddContactFieldClickListener(this));
        addMoreNumbersText=(TextView) findViewById(R.id.add_more_numbers_text);
        addMoreFieldsText=(TextView) findViewById(R.id.add_more_numbers_text2);

		emailLabel = (TextView) findViewById(R.id.email_field);
		dobLabel=(TextView) findViewById(R.id.dob_field);
        addMoreNumbersText.setText(themeManager.getString("add_more_numbers", resources));
		addMoreFieldsText.setText(themeManager.getString("add_more_fields", resources));
		addMoreNumbersText.setTextColor(themeManager.getColor("add_contact_field", resources));
		addMoreFieldsText.setTextColor(themeManager.getColor("add_contact_field", resources));
		emailLabel.setTextColor(themeManager.getColor("add_contact_field", resources));
		dobLabel.setTextColor(themeManager.getColor("add_contact_field", resources));
        dobField=(TextView) findViewById(R.id.dob);
		dobField.setHint(themeManager.getString("dob_hint_text", resources));
		dobField.setTextColor(themeManager.getColor("add_contact_values", resources));
		dobField.setHintTextColor(themeManager.getColor("add_contact_hint", resources));
        dobField.setOnClickListener(new DatePickerClickListener(this));
        companyField=(EditText) findViewById(R.id.cmpny_nm);
		companyField.setHintTextColor(themeManager.getColor("add_contact_hint", resources));
		companyField.setTextColor(themeManager.getColor("add_contact_values", resources));
		// Only builds and stores the dialog in imageSourceDialog; nothing in this method shows it.
		showImageSourceDialog();
		formLayout=(LinearLayout) findViewById(R.id.addedView);
		addAnotherField=(LinearLayout) findViewById(R.id.add_another_field);
        // addFieldIndex is the position of addAnotherField within the parent of formLayout, not
        // within formLayout itself.
        addFieldIndex=((ViewGroup) formLayout.getParent()).indexOfChild(addAnotherField);
		LayoutInflater layoutInflater
				= (LayoutInflater)getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		// The popup fills the screen and is focusable, and its content view is handed to the
		// ContactCardHost listener on addAnotherField.
		View popupView = layoutInflater.inflate(R.layout.popup_for_add_contacts_field, null);
		fieldPopup = new PopupWindow(
				popupView,ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT,true);
		TextView selectFieldTitle=(TextView) popupView.findViewById(R.id.select_field);
		notesEntry=(TextView) popupView.findViewById(R.id.notes);
		websiteEntry=(TextView) popupView.findViewById(R.id.website);
		jobTitleEntry=(TextView) popupView.findViewById(R.id.job);
		faxEntry=(TextView) popupView.findViewById(R.id.fax);
		ringtoneEntry=(TextView) popupView.findViewById(R.id.set_ringtone);
		groupEntry=(TextView) popupView.findViewById(R.id.groups);
        popupBackground=(LinearLayout) popupView.findViewById(R.id.background_for_field);
		notesEntry.setText(themeManager.getString("note_field", resources));
		websiteEntry.setText(themeManager.getString("website_field", resources));
		jobTitleEntry.setText(themeManager.getString("job_title_field", resources));
		faxEntry.setText(themeManager.getString("fax_field", resources));
		ringtoneEntry.setText(themeManager.getString("ringtone_field", resources));
		groupEntry.setText(themeManager.getString("group_field", resources));

		notesEntry.setTextColor(themeManager.getColor("add_contact_values", resources));
		websiteEntry.setTextColor(themeManager.getColor("add_contact_values", resources));
		jobTitleEntry.setTextColor(themeManager.getColor("add_contact_values", resources));
		faxEntry.setTextColor(themeManager.getColor("add_contact_values", resources));
		ringtoneEntry.setTextColor(themeManager.getColor("add_contact_values", resources));
		groupEntry.setTextColor(themeManager.getColor("add_contact_values", resources));
		selectFieldTitle.setTextColor(themeManager.getColor("common_text_title", resources));
        popupBackground.setBackground(themeManager.getDrawable("backgroung_for_popup", resources));
		addAnotherField.setOnClickListener(new ContactCardHost(this,popupView));
		newContactText=(TextView) findViewById(R.id.new_Contact_text);
		newContactText.setTextColor(themeManager.getColor("add_contact_field", resources));
		newContactText.setText(themeManager.getString("new_contact_text", resources));
        cancelButton=(TextView) findViewById(R.id.AddContact_btn_Cancel);
		cancelButton.setText(themeManager.getString("cancel_text", resources));
		cancelButton.setTextColor(themeManager.getColor("add_contact_field", resources));
        cancelButton.setOnClickListener(new CloseActivityClickListener(this));
		// The "name1" extra goes into the last name field. A missing extra leaves the matching
		// field empty rather than null.
		numberExtra = getIntent().getStringExtra("number");
		nameExtra = getIntent().getStringExtra("name");
		lastNameExtra = getIntent().getStringExtra("name1");
		lastNameField=(EditText) findViewById(R.id.last_name);
		lastNameField.setHint(themeManager.getString("lastname_hine_text", resources));
		lastNameField.setHintTextColor(themeManager.getColor("add_contact_hint", resources));
		lastNameField.setTextColor(themeManager.getColor("add_contact_values", resources));
		if (lastNameExtra != null)
			lastNameField.setText(lastNameExtra);
		else
			lastNameField.setText("");
		nameField = (EditText) findViewById(R.id.name);
		nameField.setHint(themeManager.getString("name_hint_text", resources));
		nameField.setHintTextColor(themeManager.getColor("add_contact_hint", resources));
		nameField.setTextColor(themeManager.getColor("add_contact_values", resources));
		if (nameExtra != null)
			nameField.setText(nameExtra);
		else
			nameField.setText("");
		numberField = (EditText) findViewById(R.id.number);
		numberField.setHint(themeManager.getString("contact_number_hint_text", resources));
		numberField.setHintTextColor(themeManager.getColor("add_contact_hint", resources));
		numberField.setTextColor(themeManager.getColor("add_contact_values", resources));
		if (numberExtra != null)
			numberField.setText(numberExtra);
		else
			numberField.setText("");

		emailField = (EditText) findViewById(R.id.email);
		emailField.setHint(themeManager.getString("email_hint_text", resources));
		emailField.setTextColor(themeManager.getColor("add_contact_values", resources));
		emailField.setHintTextColor(themeManager.getColor("add_contact_hint", resources));
		groupSpinner=(Spinner) findViewById(R.id.group);
        groupSpinner.setOnItemSelectedListener(this);
		// Groups come back sorted by title. This list is separate from the one showGroupPicker
		// builds, which is unsorted and also drops empty titles.
		String sortOrder = ContactsContract.Groups.TITLE;
		String[] projection = new String[] { ContactsContract.Groups._ID,
                ContactsContract.Groups.TITLE };
		Cursor groupCursor = getContentResolver().query(
				ContactsContract.Groups.CONTENT_URI, projection, null, null,
				sortOrder);
		while (groupCursor.moveToNext()) {
			String groupId = groupCursor.getString(groupCursor
					.getColumnIndex(ContactsContract.Groups._ID));
			String groupTitle = groupCursor.getString(groupCursor
					.getColumnIndex(ContactsContract.Groups.TITLE));
			// A group stored without a title is left out of both lists.
			if (groupTitle == null) continue;
			// groupIdList and groupNameList are filled in the same order, so a spinner position
			// maps directly to a group id in onItemSelected.
			groupIdList.add(groupId);
			groupNameList.add(groupTitle);
			if (groupTitle.contains("Favorite_")) {
			}
		}
		groupCursor.close();
		// The adapter shows groupNameList in order, so the spinner position passed to
		// onItemSelected is also an index into groupIdList.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_selectable_list_item, groupNameList);
		groupSpinner.setAdapter(dataAdapter);
		doneButton = (TextView) findViewById(R.id.buttonInsert);
		doneButton.setTextColor(themeManager.getColor("add_contact_field", resources));
		doneButton.setText(themeManager.getString("done_text", resources));
        contactImage=(ImageView) findViewById(R.id.addcontimg);
		contactImage.setBackground(themeManager.getDrawable("addphoto", resources));
        contactImage.setOnClickListener(new ShowDialogClickListener(this));
        // Both branches use the file name "temp_photo.jpg", under external storage when it is
        // mounted and otherwise in the app's private files directory. The camera, gallery and crop
        // steps all read this field, so it must be set before any of them can run.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(
                    Environment.getExternalStorageDirectory(),
                    "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }
        doneButton.setOnClickListener(new SaveContactClickListener(this));

	}

	/**
	 * Only the id decides which view is painted, because the view argument is replaced by the
	 * findViewById result before it is used.
	 */
	public void setDividerBackground(View view,int id){

		view = findViewById(id);

		view.setBackgroundColor(dividerColor);

	}
    /**
     * Puts every group with a non-empty title into a dialog, followed by a "Create Group" entry.
     * Clicking an entry either fills groupLabel with the title or opens showNewGroupDialog.
     */
    void showGroupPicker(final TextView groupLabel) {
        groupNames= new ArrayList<String>();
        groupIds= new ArrayList<String>();
        Cursor cursor = getContentResolver().query(
                ContactsContract.Groups.CONTENT_URI,
                new String[]{
                        ContactsContract.Groups._ID,
                        ContactsContract.Groups.TITLE
                },
                null,
                null,
                null);
        while (cursor.moveToNext()) {
            if(cursor.getString(1) != null && !cursor.getString(1).equals("")){
                groupNames.add(cursor.getString(1));
                groupIds.add(cursor.getString(0));
            }
        }
        groupNames.add("Create Group");
        groupIds.add("999");
        final CharSequence[] groupItems = groupNames.toArray(new CharSequence[groupNames.size()]);
        // Uses the Material light alert theme, unlike the Holo-themed photo source dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setTitle(" Select Group ");
        builder.setItems(groupItems, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Selecting "Create Group" opens the name dialog instead of setting the text, and
                // pickedGroupId stays unchanged. Any other item sets pickedGroupId to the id at the same index.
                if (groupItems[which].toString().startsWith("Create")){
                    showNewGroupDialog(groupLabel, groupItems, which);
                }

                else {
                    groupLabel.setText(groupItems[which].toString());
                    pickedGroupId=groupIds.get(which);
                }

            }
        });
        // The window size is changed after builder.show() has created and shown the dialog, so it
        // wraps its content and sits centered. Then show() is called again on the same dialog.
        AlertDialog alert = builder.show();
        Window window = alert.getWindow();
        window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        alert.show(); }

    /**
     * Chooses the account for one group insert from the prefix of the chosen item and takes the
     * title from groupLabel's current text. If neither prefix matches, applyBatch runs with an
     * empty list, and any exception is only printed.
     */
    public void createGroup(TextView groupLabel,CharSequence[] groupItems,int which){
        ArrayList<ContentProviderOperation> groupOperations = new ArrayList<ContentProviderOperation>();
        if(groupItems[which].toString().startsWith("Phone"))
        {
            groupOperations.add(ContentProviderOperation.newInsert(
                    android.provider.ContactsContract.Groups.CONTENT_URI)
                    .withValue(android.provider.ContactsContract.Groups.TITLE,
                            groupLabel.getText().toString())
                    .withValue(android.provider.ContactsContract.Groups.GROUP_VISIBLE,
                            true)
                            // the following 2 lines is local-only group added into set
                    .withValue(android.provider.ContactsContract.Groups.ACCOUNT_TYPE,
                            null)
                    .withValue(android.provider.ContactsContract.Groups.ACCOUNT_NAME,
                            null).build());
        } else
        if(groupItems[which].toString().startsWith("(Google)"))
        {
            // substring(9) drops the nine characters of "(Google) ", so an item "(Google) abc"
            // creates a group owned by the com.google account "abc".
            groupOperations.add(ContentProviderOperation
                    .newInsert(
                            android.provider.ContactsContract.Groups.CONTENT_URI)
                    .withValue(
                            android.provider.ContactsContract.Groups.TITLE,
                            groupLabel.getText().toString())
                    .withValue(
                            android.provider.ContactsContract.Groups.GROUP_VISIBLE,
                            true)
                    .withValue(
                            android.provider.ContactsContract.Groups.ACCOUNT_TYPE,
                            "com.google")
                    .withValue(android.provider.ContactsContract.Groups.ACCOUNT_NAME,
                            groupItems[which].toString()
                                    .substring(9)).build());
        }
        try {
            AddNewContactActivity.this.getContentResolver().applyBatch(
                    ContactsContract.AUTHORITY, groupOperations);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * accountNames is sized to all accounts, but only com.google names are written, from index 0
     * upward. With three accounts of which one is Google, it ends as [name, null, null]. With no
     * accounts it is an empty array.
     */
    public void loadGoogleAccounts() {
        Account[] accounts = AccountManager.get(this).getAccounts();
        accountNames = new String[accounts.length];
        if (accounts.length > 0) {
            String accountList = "";
            int index = 0;
            for (int i = 0; i < accounts.length; i++) {
                if (accounts[i].type.toString().equals("com.google")) {
                    accountList += accounts[i] + "\n";
                    accountNames[index] = accounts[i].name.toString();
                    index++;
                }
            }
        }
    }
    /**
     * Returns true as soon as the dialog is shown, before either button is pressed, so the return
     * value says nothing about whether a group was made. In the shown code it is reached only from
     * the "Create Group" item of showGroupPicker.
     */
    public boolean showNewGroupDialog(final TextView groupLabel,final CharSequence[] groupItems,final int which) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Enter Group Name");
        final EditText textField = new EditText(this);
        textField.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        alert.setView(textField);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ArrayList<ContentProviderOperation> groupOperations = new ArrayList<ContentProviderOperation>();
                // "Create Group" adds a local group, as createGroup does for "Phone"; the title comes from the typed
                // text. The insert runs only when Ok is pressed, and failures are only printed.
                if (groupItems[which].toString().startsWith("Create")) {
                    groupOperations.add(ContentProviderOperation.newInsert(
                            android.provider.ContactsContract.Groups.CONTENT_URI)
                            .withValue(android.provider.ContactsContract.Groups.TITLE,
                                    textField.getText().toString())
                            .withValue(android.provider.ContactsContract.Groups.GROUP_VISIBLE,
                                    true)
                                    // the following 2 lines is local-only group added into set
                            .withValue(android.provider.ContactsContract.Groups.ACCOUNT_TYPE,
                                    null)
                            .withValue(android.provider.ContactsContract.Groups.ACCOUNT_NAME,
                                    null).build());
                }
                else
                if (groupItems[which].toString().startsWith("(Google)")) {
                        // Same Google-account insert as in createGroup, except that the title is
                        // the typed text rather than groupLabel's text.
                        groupOperations.add(ContentProviderOperation
                                .newInsert(
                                        android.provider.ContactsContract.Groups.CONTENT_URI)
                                .withValue(
                                        android.provider.ContactsContract.Groups.TITLE,
                                        textField.getText().toString())
                                .withValue(
                                        android.provider.ContactsContract.Groups.GROUP_VISIBLE,
                                        true)
                                .withValue(
                                        android.provider.ContactsContract.Groups.ACCOUNT_TYPE,
                                        "com.google")
                                .withValue(android.provider.ContactsContract.Groups.ACCOUNT_NAME,
                                        groupItems[which].toString()
                                                .substring(9)).build());
                }
                try {
                    AddNewContactActivity.this.getContentResolver().applyBatch(
                            ContactsContract.AUTHORITY, groupOperations);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cancel
            }
        });
        alert.show();
        return true;
    }
    /**
     * Returns the name of the first com.google account in AccountManager's order, or null when
     * there is none.
     */
    public String getAccountName() {
        AccountManager manager = AccountManager.get(this);
        Account[] accounts = manager.getAccountsByType("com.google");
        List<String> possibleEmails = new LinkedList<String>();

        for (Account account : accounts) {
            possibleEmails.add(account.name);
        }

        if (!possibleEmails.isEmpty() && possibleEmails.get(0) != null) {
            return possibleEmails.get(0);
        }
        return null;
    }

    final void resetForm() {
	}
    private void showImageSourceDialog() {
		CharSequence[] items = {"Capture from camera", "Select from gallery"};
		// Item 0 starts the camera; any other index starts the gallery pick.
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog));
		builder.setTitle("Select Image");
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					captureFromCamera();
				} else {
					pickFromGallery();
				}
			}
		});
		imageSourceDialog = builder.create();
	}
	/**
	 * Request code DEFAULT_KEYS_SHORTCUT (2) makes onActivityResult go straight to cropPhoto,
	 * because the camera is asked to write into tempPhotoFile, or into the internal provider URI
	 * when external storage is not mounted.
	 */
	final void captureFromCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			intent.putExtra(
					MediaStore.EXTRA_OUTPUT,
					Environment.MEDIA_MOUNTED.equals(Environment
							.getExternalStorageState()) ? Uri
							.fromFile(tempPhotoFile)
							: InternalStorageContentProvider.CONTENT_URI);
			intent.putExtra("return-data", true);
			startActivityForResult(intent, Activity.DEFAULT_KEYS_SHORTCUT);
			overridePendingTransition(R.anim.trans_left_in,
					R.anim.trans_left_out);
		} catch (ActivityNotFoundException e) {
			// The toast is the only response when no app handles ACTION_IMAGE_CAPTURE; no result
			// ever comes back.
			Toast.makeText(this, "No camera app found", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Request code DEFAULT_KEYS_DIALER (1) makes onActivityResult copy the picked image into
	 * tempPhotoFile before cropping.
	 */
	final void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, Activity.DEFAULT_KEYS_DIALER);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
	}
	private File tempPhotoFile;

    /**
     * Asks CropImage for a square (1:1) crop of tempPhotoFile at getPhotoSize pixels per side. The
     * result comes back under request code 3.
     */
    private void cropPhoto() {
        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra("image-path", tempPhotoFile.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", getPhotoSize(this));
        intent.putExtra("outputY", getPhotoSize(this));
        startActivityForResult(intent, 3);
        overridePendingTransition(R.anim.trans_left_in,
                R.anim.trans_left_out);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static int getPhotoSize(Context context) {

        // If the provider reports a maximum display dimension of 720, the crop output becomes 720
        // by 720; otherwise the size stays 96.
        int photoSize = 96;//Default avatar size for older phones
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)//Devices older than ICS dont have support for hi-res avatars
        {
            final String[] projection = new String[]{
                    ContactsContract.DisplayPhoto.DISPLAY_MAX_DIM};
            Cursor cursor = context.getContentResolver().query(ContactsContract.DisplayPhoto.CONTENT_MAX_DIMENSIONS_URI
                    , projection, null, null, null);
            try {

                // Reads the first row's only column, DISPLAY_MAX_DIM, as the side length. The
                // finally block closes the cursor whether or not the read succeeds.
                cursor.moveToFirst();
                photoSize = cursor.getInt(0);

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return photoSize;
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Any result other than RESULT_OK is ignored completely, and super.onActivityResult is not
		// called for it.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case Activity.DEFAULT_KEYS_DIALER:
				try {
					// The gallery URI is streamed into tempPhotoFile so that cropPhoto can work
					// from the same file path as the camera flow. Any failure is only logged, and
					// no crop starts.
					InputStream inputStream = getContentResolver()
							.openInputStream(intent.getData());
					FileOutputStream fileOutputStream = new FileOutputStream(
							tempPhotoFile);
					copyStream(inputStream, fileOutputStream);
					fileOutputStream.close();
					inputStream.close();
					cropPhoto();
				} catch (Exception e) {
					Log.e(logTag, "Error while creating temp file", e);
				}
				break;
			case Activity.DEFAULT_KEYS_SHORTCUT:
				cropPhoto();
				break;
			case 3:
				// The returned path is only checked for null. The bitmap itself is decoded from
				// tempPhotoFile, and a null path returns before the ringtone switch and the super
				// call.
				String path = intent.getStringExtra("image-path");
				if (path == null) {

					return;
				}
				photoBitmap = BitmapFactory
						.decodeFile(tempPhotoFile.getPath());
				CircleBitmapMaker circleMaker = new CircleBitmapMaker();
				Bitmap circularPhoto = circleMaker.getCircularBitmap(photoBitmap);
				// The image resource is set to transparent so that only the circular photo, drawn
				// as the background, is visible.
				contactImage.setImageResource(android.R.color.transparent);
				final BitmapDrawable photoDrawable = new BitmapDrawable(this.getResources(),circularPhoto);
				contactImage.setBackgroundDrawable(photoDrawable);

				break;
				}
			// This second switch runs for every RESULT_OK result, after the photo switch above.
			// Request code ringtonePickCode (999) is read as a picked item whose file path becomes
			// the text of the view tagged "ringtone" inside formLayout. When the path cannot be
			// resolved, ringtone keeps its previous value, which starts as null.
			switch (requestCode) {
				case ringtonePickCode:
					if (resultCode == RESULT_OK) {
						Uri uri = intent.getData();
						try {
							ringtonePath = getPathFromUri(this,uri);
						} catch (Exception e) {
						}
						ringtoneField = (TextView) formLayout.findViewWithTag("ringtone");
						ringtoneField.setText(ringtonePath);
					}
					break;
				default:
					break;
			}
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}


	/**
	 * Copies in chunks of up to 1024 bytes until read returns -1, and leaves both streams open for
	 * the caller to close. A 2500-byte stream read in full chunks is written as 1024, 1024 and 452
	 * bytes.
	 */
	public static void copyStream(InputStream inputStream,
			OutputStream fileOutputStream) throws IOException {
		byte[] buffer = new byte[1024];
		int len;
		while ((len = inputStream.read(buffer)) != -1) {
			fileOutputStream.write(buffer, 0, len);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		// The position maps straight to an id because groupIdList and the adapter's name list were
		// filled in step.
		selectedGroupId = groupIdList.get(position);

	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The exit animation is applied after the default back handling has started finishing the
		// activity.
		overridePendingTransition(R.anim.hold,
				R.anim.bottom_popup_dialog_exit);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the bitmap from contactImage when the activity is destroyed. The circular photo
		// is set as the background, so this does not reach it.
		contactImage.setImageBitmap(null);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	/**
	 * Resolves a content URI through its "_data" column from the first row, and a file URI through
	 * its path. Any other scheme, a missing row or a query exception gives null, and the cursor is
	 * closed in every case.
	 */
	public String getPathFromUri(Context context, Uri uri) {
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			String[] projection = {"_data"};
			Cursor cursor = null;

			try {
				cursor = context.getContentResolver().query(uri, projection, null, null, null);
				int columnIndex = cursor.getColumnIndexOrThrow("_data");
				if (cursor.moveToFirst()) {
					return cursor.getString(columnIndex);
				}
			} catch (Exception e) {
				// Eat it
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		else if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		return null;
	}
	public long getGroupId(String groupName){
        long id=-999;
        Uri groupUri = ContactsContract.Groups.CONTENT_URI;
        // The title is passed as a selection argument bound to "?", so characters in groupName are
        // not read as part of the query.
        String whereClause = String.format("%s = ?", ContactsContract.Groups.TITLE);
        String[] selectionArgs = new String[] {groupName};

        String[] projection = new String[] { ContactsContract.Groups._ID };

        Cursor cursor = getContentResolver().query(groupUri,
                projection, whereClause, selectionArgs, null);
        try {
                     // When no group has this exact title, this returns -999. When several groups
                     // match, the id of the first row is used.
                     if (!cursor.moveToFirst()) {
               return id;
            } else {
                id = cursor.getLong(0);
        }
        } finally {
            // Closing in finally releases the cursor on both return paths.
            cursor.close();
        }
        return id;
    }
	@Override
	protected void onRestart() {
		super.onRestart();
	}
}
