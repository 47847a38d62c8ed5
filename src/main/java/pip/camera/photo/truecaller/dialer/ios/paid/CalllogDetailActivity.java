/*
 * Shows the details of one phone number opened with intent extras. onCreate reads the name, number
 * and optional call date, time, type and duration, themes each view through ThemeManager, and then
 * queries the contacts provider so a stored contact's number, title, photo, email and phone type
 * replace the intent values. The block and hide-caller-id labels reflect boolean flags kept in the
 * "settings" and "hidecallerid" preference files, keyed by the number with separators stripped.
 * Clicks go to separate listener objects that each receive this activity, and dialNumber and
 * sendWhatsAppMessage are package-private, so classes in this package can call them.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amulyakhare.textdrawable.TextDrawable;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CalllogDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Looks up colors, drawables and strings by name against the resources it returns; it is
     * created in onCreate before setupToolbar or any view styling reads it.
     */
    ThemeManager themeManager;
    Resources resources;
    /**
     * Read once from the theme key "divider_color" in onCreate; setDividerBackground paints with
     * this value, so it must be assigned before those calls.
     */
    int dividerColor;
    View divider1,divider2,divider3,divider4,divider5,divider6,divider7,divider5_1;
    TextView ringtoneTypeView;

    /**
     * The field for the number view
     */
    TextView numberView, ringtoneView;

    /**
     * The field for the phone number type
     */
    private TextView callTypeCallView, emailView, groupView;

    private TextView editView, emailTypeView;

    /**
     * phoneNumber ends up holding the last phone row read for the matched contact, cursorId the
     * lookup row's id, and conId the "con_id" intent extra.
     */
    private String phoneNumber, cursorId, conId;

    ImageView whatsappButton;
    /**
     * Taken from the "name" extra and used as the first toolbar title; the launching intent must
     * supply it, because onCreate calls equalsIgnoreCase on it without a null check.
     */
    String contactName;

    /**
     * The field containing the phone number passed in the intent
     */
    String number;

    /**
     * The Field for the contacts details layout
     */
    private LinearLayout contactDetailsLayout, groupLayout;

    private TextView emptyView;

    TextView blockContactView, hideContactView;

    /**
     * The instance of the input stream used for displaying the contact picture
     */
    private BufferedInputStream photoStream;


    /**
     * The fields for the call date, time, type and duration
     */
    private TextView callDateView, callTimeView, callTypeView, callDurationView;

    /**
     * The field for the user contact picture
     */
    public ImageView contactImage;

    LinearLayout realNameTag;
    LinearLayout backButton;
    LinearLayout callDetail, callDetails;
    View callDetailSeparator;

    /**
     * The field for the contacts id
     */
    String contactId;

    /**
     * The field for the contacts display name
     */
    String displayName;

    /**
     * The field for calling the number
     */
    ImageView callButton;

    /**
     * The field for sending a sms to the number
     */
    ImageView smsButton;

    /**
     * The shared preferences object used for accessing the saved preferences.
     */
    SharedPreferences prefs;

    /**
     * The Field for content layout
     */
    LinearLayout popupLayout;

    Toolbar toolbar;

    /**
     * The Field for the Collapsing toolbar
     */
    CollapsingToolbarLayout collapsingToolbar;
    ImageButton hikeButton, viberButton, whatsappCallButton, skypeButton;

    TextView groupTypeView;
    TextView backLabel, reportView;
    ImageView backArrow;
    /**
     * Holds the last email row read for the matched contact, and stays null when the number
     * matches no contact or the contact has no email.
     */
    private String emailAddress = null;

    /**
     * mode and state are only read in onPause, and nothing in this class changes them from 0.
     */
    int mode = 0;
    int state = 0;
    /**
     * dialNumber reloads these four flags from preferences before each use, so these starting
     * values only hold until the first dial.
     */
    boolean useDualSim = true, alwaysAsk = true, useSim1 = false, useSim2 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calllogdetail);
        // The theme must exist before setupToolbar runs, because that method reads its colors
        // through themeManager and resources.
        themeManager = new ThemeManager(getBaseContext());
        resources = themeManager.getThemeResources();

        // This assigns collapsingToolbar, which the title calls later in onCreate depend on, and
        // sets the default title "Unknown".
        setupToolbar();

        conId = getIntent().getStringExtra("con_id");
        contactName = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");

        // Assign views for references
        groupLayout = (LinearLayout) findViewById(R.id.groupliner);
        contactImage = (ImageView) findViewById(R.id.contact_image);
        contactDetailsLayout = (LinearLayout) findViewById(R.id.contact_details_layout);
        emptyView = (TextView) findViewById(android.R.id.empty);
        editView = (TextView) findViewById(R.id.edit);
        numberView = (TextView) findViewById(R.id.txt_mob);
        // This is the intent's number for now; the contact lookup below may overwrite it, and the
        // preference keys are built from this text first.
        numberView.setText(number);
        numberView.setTextColor(themeManager.getColor("detail_text_value_color",resources));

        hikeButton = (ImageButton) findViewById(R.id.hikemsg);
        viberButton = (ImageButton) findViewById(R.id.vibermsg);
        whatsappCallButton = (ImageButton) findViewById(R.id.whatsappcall);
        skypeButton = (ImageButton) findViewById(R.id.skypemsg);

        hikeButton.setBackground(themeManager.getDrawable("hike_small",resources));
        viberButton.setBackground(themeManager.getDrawable("viber_small_icon",resources));
        whatsappCallButton.setBackground(themeManager.getDrawable("whatsapp_call_small",resources));
        skypeButton.setBackground(themeManager.getDrawable("skype_small",resources));

        blockContactView = (TextView) findViewById(R.id.blockContactTextView);
        hideContactView = (TextView) findViewById(R.id.hideContactTextView);
        blockContactView.setTextColor(themeManager.getColor("detail_text_color",resources));
        hideContactView.setTextColor(themeManager.getColor("detail_text_color",resources));

        callDateView = (TextView) findViewById(R.id.calldate);
        callTimeView = (TextView) findViewById(R.id.calltime);
        callTypeView = (TextView) findViewById(R.id.calltype);
        callDurationView = (TextView) findViewById(R.id.callduration);
        callDetail = (LinearLayout) findViewById(R.id.calldetail);
        callDetails = (LinearLayout) findViewById(R.id.calldetails);
        callDetailSeparator = findViewById(R.id.calldetailsep);
        realNameTag = (LinearLayout) findViewById(R.id.real_name_tag);
        callDateView.setTextColor(themeManager.getColor("detail_text_value_color",resources));
        callTimeView.setTextColor(themeManager.getColor("detail_text_value_color",resources));
        callTypeView.setTextColor(themeManager.getColor("detail_text_value_color",resources));
        callDurationView.setTextColor(themeManager.getColor("detail_text_value_color",resources));
        editView.setTextColor(themeManager.getColor("detail_text_color",resources));

        emailView = (TextView) findViewById(R.id.txt_email);
        emailTypeView = (TextView) findViewById(R.id.txt_email_type);
        groupView = (TextView) findViewById(R.id.txt_group);
        callTypeCallView = (TextView) findViewById(R.id.call_type_call);
        groupTypeView = (TextView) findViewById(R.id.group_type);
        ringtoneTypeView = (TextView) findViewById(R.id.ringtone_type);
        ringtoneView = (TextView) findViewById(R.id.txt_rington);
        backArrow = (ImageView) findViewById(R.id.back_arrow);
        backLabel = (TextView) findViewById(R.id.backlabel);
        reportView = (TextView) findViewById(R.id.call_log_report);
        emailTypeView.setText(themeManager.getString("email_text", resources));
        ringtoneTypeView.setText(themeManager.getString("ringtone_text", resources));
        callTypeCallView.setText(themeManager.getString("mobile_text", resources));
        reportView.setText(themeManager.getString("call_log_analysis", resources));

        emailView.setTextColor(themeManager.getColor("detail_text_value_color",resources));
        emailTypeView.setTextColor(themeManager.getColor("detail_text_color",resources));
        groupView.setTextColor(themeManager.getColor("detail_text_value_color",resources));
        callTypeCallView.setTextColor(themeManager.getColor("detail_text_color",resources));
        groupTypeView.setTextColor(themeManager.getColor("detail_text_color",resources));
        ringtoneTypeView.setTextColor(themeManager.getColor("detail_text_color",resources));
        ringtoneView.setTextColor(themeManager.getColor("detail_text_value_color",resources));
        backArrow.setImageDrawable(themeManager.getDrawable("arrowback",resources));
        backLabel.setTextColor(themeManager.getColor("detail_text_color",resources));
        reportView.setTextColor(themeManager.getColor("detail_text_color",resources));

        dividerColor=themeManager.getColor("divider_color",resources);
        View callDetailDivider=findViewById(R.id.recentviewid);
        callDetailDivider.setBackgroundColor(dividerColor);
        callDetailSeparator.setBackgroundColor(dividerColor);

        // Each call finds the divider by its id and paints it with dividerColor.
        setDividerBackground(divider1,R.id.view1);
        setDividerBackground(divider2,R.id.view2);
        setDividerBackground(divider3,R.id.view3);
        setDividerBackground(divider4,R.id.view4);
        setDividerBackground(divider5,R.id.view5);
        setDividerBackground(divider6,R.id.view6);
        setDividerBackground(divider7,R.id.view7);
        setDividerBackground(divider5_1,R.id.view5_1);


        // Assign field from intent
        if(getIntent().getExtras().getString("conConnectDate") != null){
            callDateView.setText(getIntent().getExtras().getString("conConnectDate"));
            callTimeView.setText(getIntent().getExtras().getString("conConnectTime"));
            callTypeView.setText(getIntent().getExtras().getString("calltype"));
            callDurationView.setText(getIntent().getExtras().getString("call_dur"));
        }else{
            callDetail.setVisibility(View.GONE);
            callDetails.setVisibility(View.GONE);
            callDetailSeparator.setVisibility(View.GONE);
            callDetailDivider.setVisibility(View.GONE);
        }

        // The group row is hidden unconditionally, and nothing later in this class shows it again.
        groupLayout.setVisibility(View.GONE);
        prefs = getSharedPreferences("settings", MODE_PRIVATE);
        // The key is the shown number with separators stripped, for example "555-0100" becomes
        // "5550100"; a missing key reads as false, so the label offers blocking.
        boolean currentBlockVal = prefs.getBoolean(PhoneNumberUtils.stripSeparators(String.valueOf(numberView.getText())), false);
        if (currentBlockVal) {
            blockContactView.setText(themeManager.getString("unblock_con", resources));
        } else {
            blockContactView.setText(themeManager.getString("block_con", resources));
        }
        // prefs now points at the hide-caller-id file; dialNumber switches it back to "settings"
        // before writing.
        prefs = getSharedPreferences("hidecallerid", MODE_PRIVATE);
        boolean hideCallerIdVal = prefs.getBoolean(PhoneNumberUtils.stripSeparators(String.valueOf(numberView.getText())), false);
        if (hideCallerIdVal) {
            hideContactView.setText(themeManager.getString("unhide_c_id", resources));
        } else {
            hideContactView.setText(themeManager.getString("hide_c_id", resources));
        }

        // Each listener receives this activity so it can reach its views and package-private
        // methods; what each one does is defined in its own class.
        whatsappCallButton.setOnClickListener(new DialNumberListener(this));
        skypeButton.setOnClickListener(new CopyNumberListener(this));
        hikeButton.setOnClickListener(new ShareNumberListener(this));
        viberButton.setOnClickListener(new EditNumberListener(this));

        callButton = (ImageView) findViewById(R.id.call_btn);
        callButton.setBackground(themeManager.getDrawable("call_icon",resources));
        // The call and message buttons follow the same pattern, with each handler built around
        // this activity.
        callButton.setOnClickListener(new ReloadCallLogListener(this));

        smsButton = (ImageView) findViewById(R.id.sms_btn);
        smsButton.setBackground(themeManager.getDrawable("messege",resources));
        smsButton.setOnClickListener(new SendSmsListener(this));

        whatsappButton = (ImageView) findViewById(R.id.whatsapp_btn);
        whatsappButton.setBackground(themeManager.getDrawable("whatsapp_msg_small",resources));
        whatsappButton.setOnClickListener(new SearchNumberListener(this));

        blockContactView.setOnClickListener(new BlockContactListener(this));
        hideContactView.setOnClickListener(new HideCallerIdListener(this));
        reportView.setOnClickListener(new ReportContactListener(this));

        collapsingToolbar.setTitle(contactName);
        // Only a name of "Unknown", compared without regard to case, shows the edit view for
        // adding the number as a contact; the lookup below hides it again if a contact matches.
        if(contactName.equalsIgnoreCase("Unknown")){
            editView.setVisibility(View.VISIBLE);
        }else{
            editView.setVisibility(View.GONE);
        }


        // A round "U" placeholder is shown first, and it stays when no contact matches the number.
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .textColor(themeManager.getColor("text_drawable_text",resources))
                .toUpperCase()
                .endConfig()
                .buildRound("U", themeManager.getColor("text_drawable_background",resources));
        contactImage.setImageDrawable(drawable);
        ContentResolver contentResolver;
        String mobileNumber = numberView.getText().toString();
        // The number is URI-encoded so characters such as "+" and spaces survive in the path;
        // PhoneLookup then matches stored numbers equivalent to it.
        Uri lookupUri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(mobileNumber));
        String[] projection = {PhoneLookup._ID, PhoneLookup.DISPLAY_NAME};
        contentResolver = getContentResolver();
        if (contentResolver != null) {
            // Sorting by display name means that when several contacts share the number,
            // moveToNext picks the alphabetically first one, and the other rows are never read.
            Cursor cur = contentResolver.query(lookupUri, projection, null, null,
                    PhoneLookup.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
            if (cur != null) {
                if (cur.moveToNext()) {
                    // The id is kept as a string because it is appended to the contact URI and
                    // concatenated into the phone and email selection clauses below.
                    contactId = cur.getString(cur
                            .getColumnIndex(PhoneLookup._ID));

                    displayName = cur.getString(cur
                            .getColumnIndexOrThrow(PhoneLookup.DISPLAY_NAME));

                    // the line creates the Uri with append method and supplies the ContactsContract.Contacts.CONTENT_URI and the ID of contact
                    Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(contactId));
                    // the next line gets the Image for the contact, or null if there is no image available
                    InputStream photoInput = ContactsContract.Contacts.openContactPhotoInputStream(getContentResolver(), contactUri);
                    if (photoInput != null) {
                        // The stream is decoded fully and then closed before the bitmap is cropped
                        // to a circle; a failed close is ignored because decoding has already
                        // finished.
                        photoStream = new BufferedInputStream(photoInput);
                        Bitmap bitmap = BitmapFactory.decodeStream(photoStream);
                        try {
                            photoStream.close();
                        } catch (IOException e) {
                        }
                        Bitmap circularBitmap = new CircleBitmapMaker().getCircularBitmap(bitmap);
                        contactImage.setImageBitmap(circularBitmap);
                    } else {
                        TextDrawable placeholder = TextDrawable.builder()
                                .beginConfig()
                                .textColor(themeManager.getColor("text_drawable_text",resources))
                                .toUpperCase()
                                .endConfig()
                                .buildRound("U", themeManager.getColor("text_drawable_background",resources));
                        contactImage.setImageDrawable(placeholder);
                    }
                    // Column 1 of the projection is DISPLAY_NAME, so this reads the same value as
                    // the getColumnIndexOrThrow call above.
                    displayName = cur.getString(1);
                    // Phone._ID and PhoneLookup._ID both name the "_id" column, so cursorId gets
                    // the same contact id as contactId.
                    cursorId = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                    // Get all phone numbers.
                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                    // Each row overwrites the number, title and type label, so for a contact with
                    // two numbers the screen shows the second row's values.
                    while (phones.moveToNext()) {
                        phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        numberView.setText(phoneNumber);
                        displayName = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        collapsingToolbar.setTitle(displayName);

                        if (collapsingToolbar != null) {
                            collapsingToolbar.setTitle(displayName);
                            editView.setVisibility(View.GONE);
                        } else {
                            collapsingToolbar.setTitle("Unknown");
                            editView.setVisibility(View.VISIBLE);
                        }
                        // The email query repeats for every phone row, and each email row
                        // overwrites the view, so the contact's last email row is what stays
                        // shown.
                        Cursor emailCursor = getContentResolver().query(
                                ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + contactId, null, null);
                        while (emailCursor.moveToNext()) {
                            emailAddress = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                            if (emailView != null) {
                                emailView.setText(emailAddress);
                            } else {
                                emailView.setText("Not Set");
                            }
                        }
                        emailCursor.close();// Close Email Cursor.
                        // Only home, mobile and work types are mapped; any other type keeps the
                        // previous label, which starts as the theme's "mobile_text" string.
                        int type = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                        switch (type) {
                            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                                callTypeCallView.setText("Home");
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                                callTypeCallView.setText("Mobile");
                                break;
                            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                                callTypeCallView.setText("Work");
                                break;
                        }
                    }
                    phones.close();// Close Phone Cursor.
                }
                cur.close();// Close lookup Cursor.
            }
        }

        backButton = (LinearLayout) findViewById(R.id.back);
        backButton.setOnClickListener(new CloseCallLogListener(this));

        // Tapping the number and tapping the edit view each get their own listener bound to this
        // activity.
        numberView.setOnClickListener(new ReloadDetailListener(this));
        editView.setOnClickListener(new AddContactDialogListener(this));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void setupToolbar() {
        Drawable drawable = null;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);

        // "Unknown" is the default title until onCreate sets the intent's name or the matched
        // contact's name.
        collapsingToolbar.setTitle("Unknown");
        collapsingToolbar.setExpandedTitleGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        collapsingToolbar.setExpandedTitleColor(themeManager.getColor("detail_text_color",resources));
        collapsingToolbar.setCollapsedTitleTextColor(themeManager.getColor("detail_text_color",resources));
        collapsingToolbar.setBackgroundColor(themeManager.getColor("collaps_toolbar_background",resources));
        collapsingToolbar.setContentScrimColor(themeManager.getColor("collaps_toolbar_background",resources));
        collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER);

        // The Boolean has three states: true means the theme defines a drawable, false a color,
        // and null neither.
        Boolean backgroundType = themeManager.hasDrawableOrColor("appbackground",resources);
        int backgroundColor = 0;

        LinearLayout detailsBackground=(LinearLayout)findViewById(R.id.contact_detail_backgroung);
        if (backgroundType != null) {
            if (backgroundType) {
                drawable = themeManager.getDrawable("appbackground",resources);
            } else {
                backgroundColor = themeManager.getColor("appbackground",resources);
            }
        }
        else {
            // -999 marks that the theme defines no app background
            backgroundColor = -999;
        }
        // The order of precedence is theme drawable, then theme color, then the app's own
        // appbackground color. For example, a theme that gives appbackground only as a color
        // reaches the second branch.
        if (drawable != null) {
            detailsBackground.setBackground(drawable);
        }
        else if (backgroundColor != -999) {
            detailsBackground.setBackgroundColor(backgroundColor);
        }
        else {
            detailsBackground.setBackgroundColor(getResources().getColor(R.color.appbackground));
        }
        LinearLayout headerBackground=(LinearLayout)findViewById(R.id.app_background_detail);
        // The header strip uses the same color as the collapsing toolbar background and its scrim,
        // so the two match when the toolbar collapses.
        headerBackground.setBackgroundColor(themeManager.getColor("collaps_toolbar_background",resources));
    }

    /**
     * The divider is looked up by id and painted with dividerColor, so this must run after that
     * field has been read from the theme.
     */
    public void setDividerBackground(View view,int id){
        View divider = findViewById(id);
        divider.setBackgroundColor(dividerColor);
    }

    /**
     * Dials the number currently shown, which may be the contact's number rather than the
     * intent's. The SIM choice comes from the dual-SIM, always-ask, SIM 1 and SIM 2 switches in
     * the "settings" preferences.
     */
    final void dialNumber() {

        String numberToDial = numberView.getText().toString().trim();
        // A number that is empty after trimming only shows a toast; nothing is saved or dialed.
        if (!numberToDial.equals("")) {
            prefs = getSharedPreferences("settings", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // commit writes synchronously, so "lastdialednumber" is stored before the call intent
            // starts.
            editor.putString("lastdialednumber", numberToDial);
            editor.commit();

            Intent call = new Intent(Intent.ACTION_CALL);
            call.setData(Uri.parse("tel:" + Uri.encode(numberToDial)));
            useDualSim = prefs.getBoolean("offondualsimservice", false);
            alwaysAsk = prefs.getBoolean("offonalwaysask", false);
            useSim1 = prefs.getBoolean("offonsim1", false);
            useSim2 = prefs.getBoolean("offonsim2", false);
            if (useDualSim) {

                // In always-ask mode the call is not started here; the dialog's listener receives
                // the prepared intent and handles the chosen item (0 for "SIM 1", 1 for "SIM 2").
                if (alwaysAsk) {
                    final CharSequence simItems[] = {"SIM 1", "SIM 2"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(CalllogDetailActivity.this,android.R.style.Theme_Holo_Light_Dialog));
                    builder.setTitle("Select SIM");
                    builder.setItems(simItems, new SimSlotSelectedListener(this,call));
                    builder.show();
                } else {
                    // Only the SIM 1 switch is checked: when it is off, slot 1 is used even if the
                    // SIM 2 switch is also off. For example, both off gives slot 1.
                    if (useSim1) {
                        // The same slot index goes to PhoneAccountHelper and into both slot extras
                        // on the intent.
                        new PhoneAccountHelper().attachPhoneAccount(call, 0);
                        call.putExtra("com.android.phone.extra.slot", 0);
                        call.putExtra("simSlot",0);
                        startActivity(call);
                    } else {
                        new PhoneAccountHelper().attachPhoneAccount(call, 1);
                        call.putExtra("com.android.phone.extra.slot", 1);
                        call.putExtra("simSlot",1);
                        startActivity(call);
                    }
                }

            } else {
                // With dual-SIM off, the call always names slot 0 and skips PhoneAccountHelper.
                call.putExtra("com.android.phone.extra.slot", 0);
                call.putExtra("simSlot",0);
                startActivity(call);
            }

            // This transition runs in every non-empty case, including the dialog case where no
            // call has started yet.
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

        } else {
            Toast.makeText(this, "Number is not available !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One leading zero is dropped before the smsto URI is built, for example "0123456" becomes
     * "123456". The intent is restricted to the app package so no other handler receives it.
     */
    final void sendWhatsAppMessage(String number) {

        // When the package is missing, isAppInstalled has already shown a toast and opened the
        // store page, so nothing more happens here.
        if (isAppInstalled("com.whatsapp")) {
            if (number.startsWith("0")) {
                number = number.substring(1);
            }
            Uri uri = Uri.parse("smsto:" + number);
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        }
    }

    /**
     * @param packageName package name of the app to check
     * @return boolean true if the package is installed, else false; when it is missing
     * the user is told and the Play Store page of WhatsApp is opened
     */
    private boolean isAppInstalled(String packageName) {
        // Starts as true and becomes false only when the package lookup throws
        // NameNotFoundException.
        boolean installed = true;
        PackageManager pm = getPackageManager();
        try {
            // Only whether this call throws matters; the returned package info is not kept.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            // The store page opened here is fixed to com.whatsapp, whatever packageName was
            // passed.
            Uri uri = Uri.parse("market://details?id=com.whatsapp");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            installed = false;
        }
        return installed;
    }

    /**
     * Animates the content layout upward.
     */
    protected void setupPopup() {
        // Plays R.anim.up on popupLayout.
        Animation bottomUp = AnimationUtils.loadAnimation(this,
                R.anim.up);

        // popupLayout must already refer to a view before this runs, because startAnimation is
        // called on it directly.
        popupLayout.startAnimation(bottomUp);
    }

    /**
     * Called when the activity is visible
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Called when the activity is onRestart
     *
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Called when the activity is onStop
     */
    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Called when the activity is destroyed
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the image views drops their bitmap references when the activity is destroyed.
        clearImages();

    }

    /**
     * Called when the activity is onPause
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mode != 1) {
            if (state == 1) {

            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the explicit finish is followed by
        // the hold and slide-out-right transition.
        super.onBackPressed();
        this.finish();
        overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
    }

    /**
     * Required by View.OnClickListener; every clickable view in onCreate gets its own listener
     * object, so this body does nothing.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Both image views were found in onCreate, so this must run after onCreate has completed.
     */
    public void clearImages() {
        contactImage.setImageBitmap(null);
        whatsappButton.setImageBitmap(null);
    }



}
