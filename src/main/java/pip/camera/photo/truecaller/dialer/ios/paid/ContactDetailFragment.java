/*
 * Shows one contact's detail screen by reading the contact from the contacts provider and building
 * rows for its numbers, emails, birthday, company, ringtone, address and groups in a themed
 * layout. onCreate resolves the contact URI from the arguments and opens the contact and
 * postal-address cursors. onCreateView creates the ThemeManager, themes the fixed views, then
 * loads phones first, because the contact id, name and number lists feed every later loader and
 * the reminder, block and button setup. onResume redraws the avatar each time the screen returns,
 * and onDestroy closes both cursors. Click handling is handed to separate listener classes, each
 * built with this fragment. The toolbar title, which is the contact name once phones are loaded,
 * also keys the reminder preferences.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneNumberUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amulyakhare.textdrawable.TextDrawable;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;

import pip.camera.photo.truecaller.dialer.ios.paid.share.ContactUtils;

public class ContactDetailFragment extends Fragment {
    private final String logTag = "ContactDetailFragment";
    private final String mapQueryPrefix = "geo:0,0?q=";
    TextView setDefaultText, reminderTimeText;
    private TextView backLabel, editButton, emptyText, groupText;
    ImageView backArrow;
    private TextView shareVcardText, callDateText, callTimeText, callTypeText, callDurationText;
    private TextView syncPhotoText;
    private TextView emailTypeText, createShortcutText, callLogReportText;
    TextView blockContactText;
    TextView hideContactText, reminderText;
    private TextView addToFavText, deleteContactText;
    ImageButton hikeButton, viberButton, skypeButton, whatsappCallButton;
    LinearLayout backgroundLayout, callDetailsLayout, callDetailLayout, appBackgroundLayout;
    private LinearLayout contactDetailsLayout, backLayout;
    LinearLayout addNumbersLayout, groupLayout;
    View callDetailSeparator, recentView, callLogSeparator, facebookSeparator, separator1, separator2;
    View separator3, separator4, separator5, separator6, separator7, separator8, defaultNumberSeparator, separator10;
    /**
     * Date and time parts that setReminder combines into the alarm time; reminderMonth goes
     * straight to Calendar.set, where January is 0.
     */
    int lastIndex = 0, lastSlot = 0, reminderYear, reminderMonth, reminderHour, reminderDay, reminderMinute;

    /**
     * Holds the buffered thumbnail stream opened on the fallback path of updateContactImage.
     */
    private BufferedInputStream photoStream;
    Uri contactUri;
    CollapsingToolbarLayout collapsingToolbar;
    Toolbar toolbar;
    Resources resources;
    ThemeManager themeManager;
    /**
     * settings normally refers to the settings preferences file, but updateBlockButtons leaves it
     * pointing at the hidecallerid file, so methods here that need settings fetch the file again
     * before use.
     */
    SharedPreferences settings, facebookPrefs;
    int dividerColor;
    DialogInterface.OnClickListener dialogClickListener;

    public ImageView contactImage;
    private String contactName;
    /**
     * contactId is read from the contact cursor in loadContactPhones and filters the email, event,
     * organization and group queries; contactNumber ends as the last number that method reads and
     * keys the ringtone lookup.
     */
    String contactId, contactNumber, deleteNumber, deleteName;
    /**
     * uniqueNumbers drops duplicate numbers; numberList copies it into an indexable list in the
     * set's iteration order, which need not match the order the provider returned.
     */
    HashSet<String> uniqueNumbers;
    ArrayList<String> numberList;

    /**
     * Both are opened in onCreate, read during onCreateView and closed in onDestroy.
     */
    Cursor contactCursor, addressCursor;
    /**
     * phoneNumbers and phoneTypes are parallel: loadContactPhones adds one entry to each per phone
     * row, so index i in both describes the same number.
     */
    ArrayList<String> phoneNumbers;
    private ArrayList<String> phoneTypes;
    TextView emailText;

    private boolean hasTwoPanes;
    /**
     * Set from the intent's number extra; addPhoneRow tags the row whose number matches it.
     */
    String callerNumber = null;

    /**
     * Ends as the last email address read by loadContactDetails, or stays null when the contact
     * has none.
     */
    private String contactEmail;
    /**
     * Defaults only; callOneSim overwrites all four from preferences before each call.
     */
    boolean dualSimEnabled = true, alwaysAskSim = true, sim1Enabled = false, sim2Enabled = false;

    /**
     * Set by loadAddress and loadContactDetails; they stay null when the contact has no postal
     * address or organization row.
     */
    String addressText = null, companyName = null;

    /**
     * The framework uses this no-argument constructor when it re-creates the fragment, so the
     * dialog listener is built here once and holds this fragment.
     */
    public ContactDetailFragment() {
        contactEmail = null;
        dialogClickListener = new ContactsDialogListener(this);
    }

    /**
     * Stores the URI in the argument bundle, where onCreate reads it back under the same key on
     * first creation.
     */
    public static ContactDetailFragment newInstance(Uri contactUri) {
        Bundle args = new Bundle();
        args.putParcelable("", contactUri);

        ContactDetailFragment fragment = new ContactDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First creation reads the URI from the arguments, or uses null when none were set;
        // re-creation reads it from the saved bundle under the same key.
        if (savedInstanceState == null) {
            Uri contactUri = (getArguments() != null) ? (Uri) getArguments().getParcelable("") : null;
            setContactUri(contactUri);
        } else {
            setContactUri((Uri)savedInstanceState.getParcelable(""));
        }

        // Runs in onCreate, before the view and themeManager exist. Only the cursors are opened
        // here; they are read in onCreateView.
        this.contactCursor = getActivity().getContentResolver().query(contactUri, ContactSortProjection.columns, null, null, null);
        // The address cursor reads the contact's data directory filtered to the structured postal
        // MIME type; loadAddress uses only its first row.
        Uri addressUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Data.CONTENT_DIRECTORY);
        addressCursor = getActivity().getContentResolver().query(addressUri,ContactDataProjection.columns, ContactsContract.Data.MIMETYPE + "='"+ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE+"'", null, null);

        phoneNumbers = new ArrayList<String>();
        phoneTypes = new ArrayList<String>();
        hasTwoPanes = getResources().getBoolean(R.bool.has_two_panes);
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contactDetailView = inflater.inflate(R.layout.contact_detail_fragment, container, false);

        // themeManager and resources must be set before setupToolbar and every getColor or
        // getString call below.
        themeManager = new ThemeManager(getActivity());
        resources = themeManager.getThemeResources();

        // setupToolbar creates collapsingToolbar, which loadContactPhones, the reminder code and
        // updateContactImage all use, so it must run before them.
        setupToolbar(contactDetailView);
        collapsingToolbar.setTitle("Contact Name");

        dividerColor = themeManager.getColor("divider_color", resources);

        addNumbersLayout = (LinearLayout)contactDetailView.findViewById(R.id.addnumbers);
        hikeButton = (ImageButton)contactDetailView.findViewById(R.id.hikemsg);
        viberButton = (ImageButton)contactDetailView.findViewById(R.id.vibermsg);
        whatsappCallButton = (ImageButton)contactDetailView.findViewById(R.id.whatsappcall);
        skypeButton = (ImageButton)contactDetailView.findViewById(R.id.skypemsg);

        hikeButton.setBackground(themeManager.getDrawable("hike_small", resources));
        viberButton.setBackground(themeManager.getDrawable("viber_small_icon", resources));
        whatsappCallButton.setBackground(themeManager.getDrawable("whatsapp_call_small", resources));
        skypeButton.setBackground(themeManager.getDrawable("skype_small", resources));

        reminderText = (TextView)contactDetailView.findViewById(R.id.reminder_text);
        reminderText.setTextColor(themeManager.getColor("detail_text_color", resources));

        contactImage = (ImageView)contactDetailView.findViewById(R.id.contact_image);
        editButton = (TextView)contactDetailView.findViewById(R.id.contact_edit);
        contactDetailsLayout = (LinearLayout)contactDetailView.findViewById(R.id.contact_details_layout);
        emptyText = (TextView)contactDetailView.findViewById(android.R.id.empty);
        groupLayout = (LinearLayout) contactDetailView.findViewById(R.id.grouplinear);
        backArrow = (ImageView) contactDetailView.findViewById(R.id.back_arrow);
        callDateText = (TextView) contactDetailView.findViewById(R.id.calldate);
        callTimeText = (TextView) contactDetailView.findViewById(R.id.calltime);
        callTypeText = (TextView) contactDetailView.findViewById(R.id.calltype);
        callDurationText = (TextView) contactDetailView.findViewById(R.id.callduration);
        callDateText.setTextColor(themeManager.getColor("detail_text_value_color", resources));
        callTimeText.setTextColor(themeManager.getColor("detail_text_value_color", resources));
        callTypeText.setTextColor(themeManager.getColor("detail_text_value_color", resources));
        callDurationText.setTextColor(themeManager.getColor("detail_text_value_color", resources));

        callDetailLayout = (LinearLayout)contactDetailView.findViewById(R.id.calldetail);
        callDetailsLayout = (LinearLayout) contactDetailView.findViewById(R.id.calldetails);
        callDetailSeparator = contactDetailView.findViewById(R.id.calldetailsep);
        recentView = contactDetailView.findViewById(R.id.recentviewid);
        addToFavText = (TextView)contactDetailView.findViewById(R.id.addTofavoriteTextView);
        addToFavText.setText(themeManager.getString("add_to_fav", resources));
        addToFavText.setTextColor(themeManager.getColor("detail_text_color", resources));

        createShortcutText = (TextView)contactDetailView.findViewById(R.id.createshortcut);
        createShortcutText.setText(themeManager.getString("add_to_home", resources));
        createShortcutText.setTextColor(themeManager.getColor("detail_text_color", resources));

        deleteContactText = (TextView)contactDetailView.findViewById(R.id.deleteContactTextView);
        deleteContactText.setText(themeManager.getString("delete_contact", resources));
        deleteContactText.setTextColor(themeManager.getColor("detail_text_color", resources));

        callLogReportText = (TextView)contactDetailView.findViewById(R.id.call_log_report);
        callLogReportText.setText(themeManager.getString("call_log_analysis", resources));
        callLogReportText.setTextColor(themeManager.getColor("detail_text_color", resources));

        syncPhotoText = (TextView)contactDetailView.findViewById(R.id.single_photo_sync);
        syncPhotoText.setText(themeManager.getString("sync_single_pic", resources));
        syncPhotoText.setTextColor(themeManager.getColor("detail_text_color", resources));

        facebookSeparator = contactDetailView.findViewById(R.id.view9_1);
        facebookSeparator.setBackgroundColor(dividerColor);

        View shortcutSeparator = contactDetailView.findViewById(R.id.shortcutview);
        View deleteSeparator = contactDetailView.findViewById(R.id.delete_sparater);
        callLogSeparator = contactDetailView.findViewById(R.id.view6_1);
        callLogSeparator.setBackgroundColor(dividerColor);
        shareVcardText = (TextView)contactDetailView.findViewById(R.id.shareVcard);
        shareVcardText.setText(themeManager.getString("share_contact", resources));
        shareVcardText.setTextColor(themeManager.getColor("detail_text_color", resources));
        backLayout = (LinearLayout) contactDetailView.findViewById(R.id.back);
        backLabel = (TextView) contactDetailView.findViewById(R.id.backlabel);
        // The backlabel extra sets this text, and the text later chooses behaviour: "Favorites"
        // offers the default-number entry, "Back" hides the shortcut and delete entries, and
        // addPhoneRow uses it as the tag label.
        backLabel.setText(getActivity().getIntent().getExtras().getString("backlabel"));
        backLabel.setTextColor(themeManager.getColor("detail_text_color", resources));

        editButton.setTextColor(themeManager.getColor("detail_text_color", resources));
        editButton.setText(themeManager.getString("edit_text", resources));

        backArrow.setImageDrawable(themeManager.getDrawable("arrowback", resources));

        emailText = (TextView)contactDetailView.findViewById(R.id.txt_email);
        emailTypeText = (TextView)contactDetailView.findViewById(R.id.txt_email_type);

        groupText = (TextView)contactDetailView.findViewById(R.id.txt_group);
        reminderTimeText = (TextView)contactDetailView.findViewById(R.id.time_reminder);
        reminderTimeText.setTextColor(themeManager.getColor("detail_text_value_color", resources));

        // A non-null conConnectDate extra means call-log data came with the intent; without it the
        // call detail views, their separators and the call-log report entry are all hidden.
        if(getActivity().getIntent().getExtras().getString("conConnectDate") != null){
            callDateText.setText(getActivity().getIntent().getExtras().getString("conConnectDate"));
            callTimeText.setText(getActivity().getIntent().getExtras().getString("conConnectTime"));
            callTypeText.setText(getActivity().getIntent().getExtras().getString("calltype"));
            callDurationText.setText(getActivity().getIntent().getExtras().getString("call_dur"));
        } else {
            callDetailLayout.setVisibility(View.GONE);
            callDetailsLayout.setVisibility(View.GONE);
            callDetailSeparator.setVisibility(View.GONE);
            recentView.setVisibility(View.GONE);
            callLogReportText.setVisibility(View.GONE);
            callLogSeparator.setVisibility(View.GONE);
        }

        // The sync-photo entry and its divider stay visible only when the fb_login flag in this
        // preferences file is true.
        facebookPrefs = getActivity().getSharedPreferences("facebook_pref", Context.MODE_PRIVATE);
        if(!facebookPrefs.getBoolean("fb_login", false)){
            facebookSeparator.setVisibility(View.GONE);
            syncPhotoText.setVisibility(View.GONE);
        }

        recentView.setBackgroundColor(dividerColor);
        callDetailSeparator.setBackgroundColor(dividerColor);

        // Each call looks its divider up by id under the root view and paints it with
        // dividerColor.
        applyDividerColor(contactDetailView, separator1, R.id.view1);
        applyDividerColor(contactDetailView, separator2, R.id.view2);
        applyDividerColor(contactDetailView, separator3, R.id.view3);
        applyDividerColor(contactDetailView, separator4, R.id.view4);
        applyDividerColor(contactDetailView, separator5, R.id.view5);
        applyDividerColor(contactDetailView, separator6, R.id.view6);
        applyDividerColor(contactDetailView, separator7, R.id.view7);
        applyDividerColor(contactDetailView, separator8, R.id.view8);
        defaultNumberSeparator = contactDetailView.findViewById(R.id.view9);
        defaultNumberSeparator.setBackgroundColor(dividerColor);
        applyDividerColor(contactDetailView, separator10, R.id.view10);

        if(getActivity().getIntent().getExtras().getString("number") != null){
            callerNumber = getActivity().getIntent().getExtras().getString("number");
        }

        settings = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);

        // Order matters: loadContactPhones fills phoneNumbers, phoneTypes, contactId,
        // contactNumber and the title, and every later call here reads some of them. Example:
        // numbers "111", "222", "111" give phoneNumbers of size 3 but numberList of size 2, so
        // only two phone rows are built.
        loadContactPhones();
        uniqueNumbers = new HashSet<String>(phoneNumbers);
        numberList = new ArrayList<String>(uniqueNumbers);
        // Phone rows go into addNumbersLayout first; the detail loaders then append below them in
        // the order email, birthday, company, ringtone, address, groups.
        addPhoneRows();
        loadContactDetails();
        loadAddress();
        loadGroups();

        // With no number at all the four messenger buttons get no click listener.
        if (!phoneNumbers.isEmpty()) {
            setupPhoneButtons();
        }

        syncPhotoText.setOnClickListener(new FacebookFriendsClick(this));

        // Reads the saved default number keyed by "default_number" plus the id found for the first
        // number; the "empty" fallback means none is saved, and the set-as-default entry stays
        // hidden. This branch needs at least one number, since it reads phoneNumbers.get(0).
        if(backLabel.getText().equals("Favorites")){
            SharedPreferences defaultNumberPrefs = getActivity().getSharedPreferences("set_default_fav", Context.MODE_PRIVATE);
            String lookupId = lookupContactId(phoneNumbers.get(0));
            String value = "empty";
            String defaultNum = defaultNumberPrefs.getString("default_number" + lookupId, value);
            if(!defaultNum.equals("empty")){
                setDefaultText = (TextView)contactDetailView.findViewById(R.id.set_as_default_number);
                setDefaultText.setVisibility(View.VISIBLE);
                defaultNumberSeparator.setVisibility(View.VISIBLE);
                setDefaultText.setOnClickListener(new RemoveDefaultNumberClick(this, defaultNumberPrefs, lookupId));
            }
        }
        callLogReportText.setOnClickListener(new ContactReportClickListener(this));
        deleteContactText.setOnClickListener(new DeleteContactListener(this));
        addToFavText.setOnClickListener(new FavoriteListener(this));
        createShortcutText.setOnClickListener(new SkypeCallListener(this));
        shareVcardText.setOnClickListener(new ShareVcardListener(this));

        // Reminder state is keyed by the toolbar title: when the name plus "SetReminder_status" is
        // true, the reset label and the text saved under the name plus "SetReminder" by
        // setReminder are shown.
        if(settings.getBoolean(collapsingToolbar.getTitle().toString() + "SetReminder_status", false) == false){
            reminderText.setText((themeManager.getString("set_rem", resources)));
        } else {
            reminderTimeText.setVisibility(View.VISIBLE);
            reminderText.setText(themeManager.getString("reset_rem", resources));
            reminderTimeText.setText("" + settings.getString(collapsingToolbar.getTitle().toString() + "SetReminder", "Empty"));
        }

        reminderTimeText.setOnClickListener(new ClickDelegateListener(this));
        reminderText.setOnClickListener(new ReminderClickListener(this));

        blockContactText = (TextView)contactDetailView.findViewById(R.id.blockContactTextView);
        blockContactText.setTextColor(themeManager.getColor("detail_text_color", resources));
        blockContactText.setOnClickListener(new BlockContactClick(this));

        hideContactText = (TextView)contactDetailView.findViewById(R.id.hideContactTextView);
        hideContactText.setTextColor(themeManager.getColor("detail_text_color", resources));
        hideContactText.setOnClickListener(new HideCallerIdClick(this));

        // addShortcut builds its intent with backlabel "Back", so a screen opened from a home
        // shortcut hides the shortcut and delete entries and their dividers.
        if(backLabel.getText().equals("Back")){
            createShortcutText.setVisibility(View.GONE);
            deleteContactText.setVisibility(View.GONE);
            shortcutSeparator.setVisibility(View.GONE);
            deleteSeparator.setVisibility(View.GONE);
        }
        shortcutSeparator.setBackgroundColor(dividerColor);
        deleteSeparator.setBackgroundColor(dividerColor);
        backLayout.setOnClickListener(new BackButtonClick(this));

        // Runs after loadContactPhones, because the block and hide labels are keyed by the first
        // number.
        updateBlockButtons();
        editButton.setOnClickListener(new EditContactClick(this));

        return contactDetailView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the avatar is rebuilt from the provider each time the screen
        // comes back.
        super.onResume();
        updateContactImage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the two cursors opened in onCreate.
        contactCursor.close();
        addressCursor.close();
    }

    /**
     * Returns true only when there is an active network that reports connected-or-connecting,
     * available and connected; with no active network it returns false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Builds an Open_Reminder broadcast carrying the contact name and schedules it for the time in
     * the reminder fields. With more than one stored number the user first picks one from
     * numberList in a dialog, and ReminderDialogClick gets the intent, time and editor to finish;
     * with one number the alarm, preferences and labels are all set here.
     */
    final void setReminder(){
        Intent reminderIntent = new Intent();
        reminderIntent.setAction("Open_Reminder");
        reminderIntent.putExtra("Contact_Name", collapsingToolbar.getTitle().toString());
        Calendar cal = Calendar.getInstance();
        // Seconds become 0, but milliseconds keep their current value from Calendar.getInstance,
        // since set leaves them alone. Example: reminderMonth 0 and reminderDay 5 mean January 5.
        cal.set(reminderYear, reminderMonth, reminderDay, reminderHour, reminderMinute, 00);
        long remTime = cal.getTimeInMillis();
        settings = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = settings.edit();
        // Compares the raw count, duplicates included, while the dialog lists numberList, so two
        // copies of one number still bring up the picker with a single entry.
        if(phoneNumbers.size() > 1){
            CharSequence[] numbers = numberList.toArray(new CharSequence[numberList.size()]);
            AlertDialog.Builder reminderBuilder = new AlertDialog.Builder(getActivity());
            reminderBuilder.setTitle("Select Number");
            reminderBuilder.setItems(numbers, new ReminderDialogClick(this, reminderIntent, remTime, editor));
            AlertDialog reminder = reminderBuilder.show();
            reminder.show();
        } else {
            // Single-number path: phoneNumbers must hold at least one entry here.
            reminderIntent.putExtra("Contact_Number", ""+phoneNumbers.get(0));
            // The contact's name, which also keys its reminder status, is the request code: each
            // contact keeps one alarm of its own, and setting it again replaces it.
            PendingIntent reminderPendingIntent = PendingIntent.getBroadcast(getActivity(), collapsingToolbar.getTitle().toString().hashCode(), reminderIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager)(getActivity().getSystemService(Context.ALARM_SERVICE));
            alarmManager.set(AlarmManager.RTC_WAKEUP, remTime, reminderPendingIntent);
            // The saved preference holds this formatted label, e.g. "Tomorrow at 9:30 AM", so
            // onCreateView can show it again without reformatting.
            String finalReminderText = formatReminderTime(remTime) ;
            editor.putBoolean(collapsingToolbar.getTitle().toString() + "SetReminder_status", true);
            editor.putString(collapsingToolbar.getTitle().toString() + "SetReminder", finalReminderText);
            // commit writes synchronously, so the status is stored before the labels change.
            editor.commit();
            reminderTimeText.setVisibility(View.VISIBLE);
            reminderText.setText(themeManager.getString("reset_rem", resources));
            reminderTimeText.setText("" + finalReminderText);
        }
    }

    /**
     * Picks a label by comparing year and day of year with now and with now plus one day. Example:
     * 21:05 today gives "Today at 9:05 PM", the same time tomorrow gives "Tomorrow at 9:05 PM",
     * and anything else gives month name, day, year and time. Comparing the year too keeps the
     * tomorrow check right on the last day of the year, when tomorrow's calendar rolls into the
     * next year.
     */
    public String formatReminderTime(long reminderTimeInMillis){
        Calendar remCalendar = Calendar.getInstance();
        remCalendar.setTimeInMillis(reminderTimeInMillis);
        Calendar today = Calendar.getInstance();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        if(today.get(Calendar.YEAR) == remCalendar.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == remCalendar.get(Calendar.DAY_OF_YEAR)){
            return "Today " + DateFormat.format("'at' h:mm a", remCalendar);
        } else if(tomorrow.get(Calendar.YEAR) == remCalendar.get(Calendar.YEAR)
                && tomorrow.get(Calendar.DAY_OF_YEAR) == remCalendar.get(Calendar.DAY_OF_YEAR)){
            return "Tomorrow " + DateFormat.format("'at' h:mm a", remCalendar);
        } else {
            return DateFormat.format("MMMM d, yyyy 'at' h:mm a", remCalendar).toString();
        }
    }

    /**
     * Finds the divider by id under the given root and paints it with dividerColor.
     */
    public void applyDividerColor(View view, View separator, int sepId){
        separator = view.findViewById(sepId);
        separator.setBackgroundColor(dividerColor);
    }

    /**
     * Reads only the first row of contactCursor, column 1 as the name and the _ID column as
     * contactId, then queries every phone row for that id. Each row appends the number and a
     * themed type label, so both lists grow together; HOME, WORK and MOBILE get their own labels
     * and any other type gets other_text. The title is set inside the loop, so a contact with no
     * phone rows keeps the placeholder title, which then also keys the reminder preferences.
     */
    private void loadContactPhones() {
        if (contactCursor.moveToFirst()) {
            contactName = contactCursor.getString(1);
            contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));

            Cursor numberCursor = getActivity().getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);

            while (numberCursor.moveToNext()) {
                contactNumber = numberCursor.getString(numberCursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER));

                phoneNumbers.add(contactNumber);

                int type = numberCursor.getInt(
                        numberCursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.TYPE));

                switch (type) {
                    case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                        phoneTypes.add(themeManager.getString("home_text", resources));
                        break;
                    case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                        phoneTypes.add(themeManager.getString("work_text", resources));
                        break;
                    case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                        phoneTypes.add(themeManager.getString("mobile_text", resources));
                        break;
                    default:
                        phoneTypes.add(themeManager.getString("other_text", resources));
                        break;
                }
                collapsingToolbar.setTitle(contactName);
            }
            numberCursor.close();
        }
    }

    /**
     * Shows only the first postal-address row, taking its text from column 1 of the projection.
     * Newlines become commas, so a two-line "1 High St" and "Town" shows as "1 High St,Town"; with
     * no row addressText stays null and nothing is added.
     */
    private void loadAddress(){
        if(addressCursor.moveToFirst()){
            addressText = addressCursor.getString(1);
            addressText = addressText.replaceAll("\\n", ",");
            addDetailRow(themeManager.getString("address_text", resources), addressText);
        }
    }

    /**
     * Draws a round initial avatar first, so something shows even when no photo loads: the name's
     * first character, uppercased by TextDrawable, or X when no name was read. With at least one
     * number and a URI it then tries the full-size display photo of the contact found for the
     * first number, and if that fails, the thumbnail stream for contactUri; when that stream is
     * null the initial stays.
     */
    private void updateContactImage() {
        String initial;
        if(contactName != null){
            initial = contactName.substring(0, 1);
        } else {
            initial = "X";
        }
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .textColor(themeManager.getColor("text_drawable_text", resources))
                .toUpperCase()
                .endConfig()
                .buildRound(initial, themeManager.getColor("text_drawable_background", resources));
        contactImage.setImageDrawable(drawable);

        // With no numbers the method stops after the initial avatar.
        if(phoneNumbers.size() != 0) {
            if (contactUri != null) {
                try {
                    // lookupContactId returns -1, which names no contact, when no contact matches
                    // the number. MediaStore.getBitmap throws
                    // FileNotFoundException, which is an IOException, when the display-photo URI
                    // has no photo. Either case lands in the catch below.
                    Bitmap image = loadContactPhoto(Long.parseLong(lookupContactId(phoneNumbers.get(0))));

                    CircleBitmapMaker circleTransform = new CircleBitmapMaker();
                    Bitmap circleBitmap = circleTransform.getCircularBitmap(image);

                    contactImage.setImageBitmap(circleBitmap);

                } catch (IOException e) {
                    InputStream photoDataStream = ContactsContract.Contacts.openContactPhotoInputStream(
                            getActivity().getContentResolver(),
                            contactUri);

                    if (photoDataStream != null) {
                        photoStream = new BufferedInputStream(photoDataStream);
                        Bitmap image = BitmapFactory.decodeStream(photoStream);

                        CircleBitmapMaker circleTransform = new CircleBitmapMaker();
                        Bitmap circleBitmap = circleTransform.getCircularBitmap(image);
                        contactImage.setImageBitmap(circleBitmap);
                    }
                }
                contactImage.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.GONE);
            } else {
                // A null URI empties the screen: the avatar is hidden, the empty-state text shown,
                // every detail view removed and the title blanked.
                contactImage.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                contactDetailsLayout.removeAllViews();

                if(collapsingToolbar != null){
                    collapsingToolbar.setTitle("");
                }
            }
        }
    } // UpdateContactImage
    /**
     * Finds each group-membership row for contactId and joins the group titles with commas. Each
     * title is put in front of what came before, so rows for groups A then B give "B,A," and
     * cutting the last character leaves "B,A". With no membership rows the string stays empty and
     * no row is added.
     */
    private void loadGroups(){
        final Uri queryUri = ContactsContract.Data.CONTENT_URI;
        final String selection = String.format("%s = ? AND %s = ?", ContactsContract.Data.MIMETYPE, ContactsContract.Data.CONTACT_ID);
        final String[] args = {ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, contactId};
        final String[] columns = {ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID};
        Cursor cursor = getActivity().getContentResolver().query(queryUri, columns, selection, args, null);
        String groupName = "";
        while (cursor.moveToNext()) {
            long groupId = cursor.getLong(0);
            groupName = getGroupTitle(groupId) + "," + groupName;
        }
        cursor.close();
        if(!groupName.equals("")){
            groupName = groupName.substring(0, (groupName.length() - 1));
            addDetailRow(themeManager.getString("group_field", resources), groupName);
        }
    }

    /**
     * Returns the title of the group with that row id, or null when no group matches; the finally
     * block closes the cursor on both paths.
     */
    public String getGroupTitle(long groupId) {
        final Uri groupUri = ContactsContract.Groups.CONTENT_URI;
        final String selection = String.format("%s = ?", ContactsContract.Groups._ID);
        final String[] args = {Long.toString(groupId)};
        final String[] columns = {ContactsContract.Groups.TITLE};
        final Cursor groupCursor = getActivity().getContentResolver().query(groupUri, columns, selection, args, null);
        try {
            return groupCursor.moveToFirst() ? groupCursor.getString(0) : null;
        } finally {
            groupCursor.close();
        }
    }

    /**
     * Appends the display-photo path to the contact's content URI, so the full-size photo is
     * decoded rather than the thumbnail.
     */
    private Bitmap loadContactPhoto(Long contactId) throws IOException {
        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        Uri photoUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.DISPLAY_PHOTO);
        return MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), photoUri);
    }

    /**
     * Looks the number up through the phone-lookup filter URI and returns the _ID of the last
     * matching row as a decimal string.
     */
    String lookupContactId(String number){
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = new String[] {
                ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID};

        // Falls back to -1, which no contact has, when no contact matches the number
        int matchedId = -1;

        Cursor contactLookup = getActivity().getContentResolver().query(uri, projection, null, null,
                null);
        while(contactLookup.moveToNext()) {
            matchedId = contactLookup.getInt(contactLookup.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
        }
        contactLookup.close();
        return (matchedId)+"";
    }

    /**
     * Adds detail rows in a fixed order: one per email, then birthday, company and ringtone. Every
     * query filters on contactId, so loadContactPhones must run first.
     */
    void loadContactDetails(){
        Cursor emailCursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
        // Each address passes through emailText before the row is built; a null address sets "Not
        // Set", which is then skipped, so only real addresses get rows and emailText ends holding
        // the last one.
        while (emailCursor.moveToNext()){
            contactEmail = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
            if (contactEmail != null) {
                emailText.setText(contactEmail);
            } else {
                emailText.setText("Not Set");
            }
            if(!emailText.getText().equals("Not Set")){
                addDetailRow(themeManager.getString("email_text", resources), emailText.getText().toString());
            }
        }
        emailCursor.close();
        Uri eventUri = ContactsContract.Data.CONTENT_URI;
        String[] eventProjection = {
                ContactsContract.Data.CONTACT_ID,
                ContactsContract.CommonDataKinds.Event.START_DATE,
                ContactsContract.CommonDataKinds.Event.MIMETYPE,
                ContactsContract.CommonDataKinds.Event.TYPE
        };

        String[] eventSelectionArgs = {
                String.valueOf(contactId),
                ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
                String.valueOf(ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)
        };

        // The selection arguments fill in the contact id, the event MIME type and the birthday
        // type, in that order.
        String eventSelection = ContactsContract.Data.CONTACT_ID + "=? AND "
                + ContactsContract.CommonDataKinds.Event.MIMETYPE + "=? AND "
                + ContactsContract.CommonDataKinds.Event.TYPE + "=?";

        Cursor eventCursor = getActivity().getContentResolver().query(eventUri, eventProjection,
                eventSelection, eventSelectionArgs, null);

        // A single space marks "no birthday"; only the first matching row is used, shown as its
        // raw START_DATE text.
        String birthday = " ";
        if(eventCursor.moveToNext()){
            birthday = eventCursor.getString(1);
        }

        if(!birthday.equals(" "))
            addDetailRow(themeManager.getString("birthday_text", resources), birthday);
        eventCursor.close();

        String orgWhere = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
        String[] orgWhereParams = new String[]{contactId, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE};
        Cursor organizationCursor = getActivity().getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, orgWhere, orgWhereParams, null);

        // Only the first organization row is read, taking the company text from its DATA column.
        if(organizationCursor.moveToNext()){
            companyName = organizationCursor.getString(organizationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.DATA));
        }

        if(companyName != null && !companyName.equals(" ")){
            addDetailRow(themeManager.getString("company_name_text", resources), companyName);
        }
        String ringtone = null;
        // The ringtone is looked up by contactNumber, the last number loadContactPhones read, not
        // by contactId; column 1 of the projection is the custom ringtone URI.
        Uri personUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(contactNumber));
        String[] ringtoneProjection = new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.CUSTOM_RINGTONE, ContactsContract.PhoneLookup.CUSTOM_RINGTONE};
        Cursor ringtoneCursor = getActivity().getContentResolver().query(personUri, ringtoneProjection, null, null, null);

        if (ringtoneCursor.moveToNext()) {
            ringtone = ringtoneCursor.getString(1);
        }
        ringtoneCursor.close();
        if(ringtone != null){
            // Keeps the text after the last slash and turns %20 into spaces, e.g. ".../My%20Tone"
            // becomes "My Tone"; a contact with no custom ringtone gets no row.
            int lastSlashIndex = ringtone.lastIndexOf("/");
            ringtone = (ringtone.substring(lastSlashIndex + 1)).replace("%20", " ");
            addDetailRow(themeManager.getString("ringtone_text", resources), ringtone);
        }
        organizationCursor.close();
    }

    /**
     * Appends a two-line row, label above value, and a one-pixel divider to addNumbersLayout, so
     * rows stack in call order under the phone rows. The click action depends on the label text:
     * only a label equal to "Email" or "Address" gets an email or map listener, so a theme string
     * worded otherwise leaves the row with no click action.
     */
    void addDetailRow(String type, String number){
        LinearLayout rowLayout = new LinearLayout(getActivity().getBaseContext());
        rowLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are dp values turned into pixels by dpToPx: 22 dp on the left and 8 dp above and
        // below.
        rowLayoutParams.setMargins(dpToPx(22), dpToPx(8), 0, dpToPx(8));
        rowLayout.setLayoutParams(rowLayoutParams);

        TextView typeText = new TextView(getActivity().getBaseContext());
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        typeText.setText(type);
        typeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sub_txt_size));
        typeText.setTextColor(themeManager.getColor("detail_text_color", resources));
        textParam.gravity = Gravity.LEFT;
        typeText.setLayoutParams(textParam);
        rowLayout.addView(typeText);

        TextView numberText = new TextView(getActivity().getBaseContext());
        LinearLayout.LayoutParams numberParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        numberText.setText(number);
        numberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.num_txt_size));
        numberText.setTextColor(themeManager.getColor("detail_text_value_color", resources));
        numberParam.gravity = Gravity.LEFT;
        numberText.setLayoutParams(numberParam);
        rowLayout.addView(numberText);

        if(type.equals("Email")){
            rowLayout.setOnClickListener(new EmailClickListener(this, number));
        } else if(type.equals("Address")){
            rowLayout.setOnClickListener(new OpenMapClick(this, number));
        }

        View separator = new View(getActivity().getBaseContext());
        LinearLayout.LayoutParams sepParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        sepParams.setMargins(dpToPx(22), 0, 0, 0);
        separator.setLayoutParams(sepParams);
        separator.setBackgroundColor(dividerColor);

        addNumbersLayout.addView(rowLayout);
        addNumbersLayout.addView(separator);
    }

    /**
     * Sets the block and hide labels from boolean flags keyed by the first number with separators
     * stripped, e.g. "123-456" reads key "123456". The block flag lives in the settings file and
     * the hide flag in the hidecallerid file. With no numbers nothing changes and both labels keep
     * their layout text.
     */
    private void updateBlockButtons(){
        settings = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        if(phoneNumbers.isEmpty()){
        } else {
            boolean contactBlocked = settings.getBoolean(PhoneNumberUtils.stripSeparators(phoneNumbers.get(0)), false);
            if(contactBlocked == true){
                blockContactText.setText(themeManager.getString("unblock_con", resources));
            } else {
                blockContactText.setText(themeManager.getString("block_con", resources));
            }
            settings = getActivity().getSharedPreferences("hidecallerid", Context.MODE_PRIVATE);
            if(settings.getBoolean(PhoneNumberUtils.stripSeparators(phoneNumbers.get(0)), false) == true){
                hideContactText.setText(themeManager.getString("unhide_c_id", resources));
            } else {
                hideContactText.setText(themeManager.getString("hide_c_id", resources));
            }
        }
    }

    private void addPhoneRows(){
        // Rows are added from the last element of numberList to the first. Each row takes the type
        // stored at its number's first index in phoneNumbers. Any exception for one row is logged
        // and the loop moves on to the next number.
        for(int i = numberList.size() - 1; i >= 0; i--){
            try {
                addPhoneRow(phoneTypes.get(phoneNumbers.indexOf(numberList.get(i))), numberList.get(i));
            } catch (Exception e) {
                Log.d("Exception", " = " + e);
            }
        }
    }

    /**
     * Builds one phone row: a text column weighted 0.85 and a button strip weighted 1.0 share the
     * width, so the text gets about 46 percent. The strip has a weight sum of 4 but holds three
     * cells of weight 1, leaving a quarter of it empty. The text column holds the type label, an
     * optional tag and the number.
     */
    void addPhoneRow(String type, String number){
        LinearLayout rowLayout = new LinearLayout(getActivity().getBaseContext());
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowLayoutParams.setMargins(dpToPx(22), dpToPx(8), 0, dpToPx(8));
        rowLayout.setLayoutParams(rowLayoutParams);

        LinearLayout textLayout = new LinearLayout(getActivity().getBaseContext());
        textLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.weight = 0.85f;
        textLayout.setLayoutParams(textLayoutParams);

        LinearLayout inTextLayout = new LinearLayout(getActivity().getBaseContext());
        inTextLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams inTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        inTextLayout.setLayoutParams(inTextLayoutParams);

        TextView phoneTypeText = new TextView(getActivity().getBaseContext());
        LinearLayout.LayoutParams phoneTypeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        phoneTypeText.setText(type);
        phoneTypeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sub_txt_size));
        phoneTypeText.setTextColor(themeManager.getColor("detail_text_color", resources));
        phoneTypeParams.gravity = Gravity.LEFT;
        phoneTypeText.setLayoutParams(phoneTypeParams);
        inTextLayout.addView(phoneTypeText);

        // When a caller number came with the intent, the row is tagged with the back-label text if
        // its number matches as stored, or with +91 or 0 in front. The second branch repeats the
        // test on the number with separators stripped, e.g. row "12345 67890" matches caller
        // "+911234567890" only there.
        if(callerNumber != null){
            String strippedNumber = PhoneNumberUtils.stripSeparators(number);
            if(callerNumber.equals(number) || callerNumber.equals("+91" + number) || callerNumber.equals("0" + number)) {
                TextView tagText = new TextView(getActivity().getBaseContext());
                LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(dpToPx(45), dpToPx(15));
                tagLayoutParams.setMargins(dpToPx(5), 0, 0, 0);
                tagLayoutParams.gravity = Gravity.CENTER;
                tagText.setGravity(Gravity.CENTER);
                tagText.setBackgroundColor(themeManager.getColor("tag_background_color", resources));
                tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tagText.setText(backLabel.getText());
                tagText.setTextColor(themeManager.getColor("tag_text_color", resources));
                tagText.setLayoutParams(tagLayoutParams);
                inTextLayout.addView(tagText);
            } else if(callerNumber.equals(strippedNumber) || callerNumber.equals("+91" + strippedNumber) || callerNumber.equals("0" + strippedNumber)){
                TextView tagText = new TextView(getActivity().getBaseContext());
                LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(dpToPx(45), dpToPx(15));
                tagLayoutParams.setMargins(dpToPx(5), 0, 0, 0);
                tagLayoutParams.gravity = Gravity.CENTER;
                tagText.setGravity(Gravity.CENTER);
                tagText.setBackgroundColor(themeManager.getColor("tag_background_color", resources));
                tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                tagText.setText(backLabel.getText());
                tagText.setTextColor(themeManager.getColor("tag_text_color", resources));
                tagText.setLayoutParams(tagLayoutParams);
                inTextLayout.addView(tagText);
            }
        }

        textLayout.addView(inTextLayout);

        TextView phoneNumberText = new TextView(getActivity().getBaseContext());
        LinearLayout.LayoutParams phoneNumberParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        phoneNumberText.setText(number);
        phoneNumberText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.num_txt_size));
        phoneNumberText.setTextColor(themeManager.getColor("detail_text_value_color", resources));
        phoneNumberParams.gravity = Gravity.LEFT;
        phoneNumberText.setLayoutParams(phoneNumberParams);
        // Every listener in the row is built with that row's own number.
        phoneNumberText.setOnClickListener(new ContactNumberClick(this, number));

        textLayout.addView(phoneNumberText);

        rowLayout.addView(textLayout);

        LinearLayout buttonLayout = new LinearLayout(getActivity().getBaseContext());
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonLayout.setGravity(Gravity.CENTER);
        buttonLayoutParams.gravity = Gravity.CENTER;
        buttonLayoutParams.setMargins(0, 0, 0, 0);
        buttonLayoutParams.weight = 1.0f;
        buttonLayout.setWeightSum(4.0f);
        buttonLayout.setLayoutParams(buttonLayoutParams);

        //Calling
        LinearLayout callingLayout = new LinearLayout(getActivity().getBaseContext());
        LinearLayout.LayoutParams callingLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        callingLayout.setGravity(Gravity.CENTER);
        callingLayoutParams.gravity = Gravity.CENTER;
        callingLayoutParams.setMargins(0, 0, 0, 0);
        callingLayoutParams.weight = 1.0f;
        callingLayout.setLayoutParams(callingLayoutParams);

        ImageView callingImage = new ImageView(getActivity().getBaseContext());
        callingImage.setBackground(themeManager.getDrawable("call_icon", resources));
        LinearLayout.LayoutParams callingImageParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.call_icon_img_size), getResources().getDimensionPixelSize(R.dimen.call_icon_img_size));
        callingImageParams.gravity = Gravity.CENTER;
        callingImage.setLayoutParams(callingImageParams);
        callingImage.setOnClickListener(new ContactNumberTapClick(this, number));

        callingLayout.addView(callingImage);

        //Messaging
        LinearLayout messagingLayout = new LinearLayout(getActivity().getBaseContext());
        LinearLayout.LayoutParams messagingLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        messagingLayout.setGravity(Gravity.CENTER);
        messagingLayoutParams.gravity = Gravity.CENTER;
        messagingLayoutParams.setMargins(0, 0, 0, 0);
        messagingLayoutParams.weight = 1.0f;
        messagingLayout.setLayoutParams(messagingLayoutParams);

        ImageView messagingImage = new ImageView(getActivity().getBaseContext());
        messagingImage.setBackground(themeManager.getDrawable("messege", resources));
        LinearLayout.LayoutParams messagingImageParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.call_icon_img_size), getResources().getDimensionPixelSize(R.dimen.call_icon_img_size));
        messagingImageParams.gravity = Gravity.CENTER;
        messagingImage.setLayoutParams(messagingImageParams);
        messagingImage.setOnClickListener(new ProviderClick(this, number));

        messagingLayout.addView(messagingImage);

        //Whatsapp
        LinearLayout whatsappMiniLayout = new LinearLayout(getActivity().getBaseContext());
        LinearLayout.LayoutParams whatsappLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        whatsappMiniLayout.setGravity(Gravity.CENTER);
        whatsappLayoutParams.gravity = Gravity.CENTER;
        whatsappLayoutParams.setMargins(0, 0, 0, 0);
        whatsappLayoutParams.weight = 1.0f;
        whatsappMiniLayout.setLayoutParams(whatsappLayoutParams);

        ImageView whatsappPrimaryImage = new ImageView(getActivity().getBaseContext());
        whatsappPrimaryImage.setBackground(themeManager.getDrawable("whatsapp_msg_small", resources));
        LinearLayout.LayoutParams whatsappImageParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.call_icon_img_size), getResources().getDimensionPixelSize(R.dimen.call_icon_img_size));
        whatsappImageParams.setMargins(0, 0, 0, 0);
        whatsappImageParams.gravity = Gravity.CENTER;
        whatsappPrimaryImage.setLayoutParams(whatsappImageParams);
        whatsappPrimaryImage.setOnClickListener(new SendActionClick(this, number));

        whatsappMiniLayout.addView(whatsappPrimaryImage);

        buttonLayout.addView(callingLayout);
        buttonLayout.addView(messagingLayout);
        buttonLayout.addView(whatsappMiniLayout);
        rowLayout.addView(buttonLayout);

        View viewSeparator = new View(getActivity().getBaseContext());
        LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        separatorParams.setMargins(dpToPx(22), 0, 0, 0);
        viewSeparator.setLayoutParams(separatorParams);
        viewSeparator.setBackgroundColor(dividerColor);

        addNumbersLayout.addView(rowLayout);
        addNumbersLayout.addView(viewSeparator);
    }

    /**
     * Dials the number with ACTION_CALL after saving it as lastdialednumber; an empty string does
     * nothing. With dual SIM off it uses slot 0; with dual SIM and always-ask it shows a SIM 1 /
     * SIM 2 picker whose listener starts the call; otherwise it uses slot 0 when SIM 1 is enabled
     * and slot 1 when not. The slot goes into two extras and, on the dual-SIM path, through
     * PhoneAccountHelper.
     */
    void callOneSim(String number){
        if(!(number.equals(""))){
            settings = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("lastdialednumber", number);
            editor.commit();

            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // Uri.encode escapes characters such as # so they reach the dialer as part of the
            // number.
            callIntent.setData(Uri.parse("tel:" + Uri.encode(number)));

            dualSimEnabled = settings.getBoolean("offondualsimservice", false);
            alwaysAskSim = settings.getBoolean("offonalwaysask", false);
            sim1Enabled = settings.getBoolean("offonsim1", false);
            sim2Enabled = settings.getBoolean("offonsim2", false);
            if(dualSimEnabled){
                if(alwaysAskSim){
                    CharSequence[] items = {"SIM 1", "SIM 2"};
                    AlertDialog dialog;
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog));
                    builder.setTitle("Select SIM");
                    builder.setItems(items, new SimSlotDialogClick(this, callIntent));
                    dialog = builder.show();
                } else {
                    if(sim1Enabled){
                        new PhoneAccountHelper().attachPhoneAccount(callIntent, 0);
                        callIntent.putExtra("com.android.phone.extra.slot", 0);
                        callIntent.putExtra("simSlot", 0);
                        startActivity(callIntent);
                    }else {
                        new PhoneAccountHelper().attachPhoneAccount(callIntent, 1);
                        callIntent.putExtra("com.android.phone.extra.slot", 1);
                        callIntent.putExtra("simSlot", 1);
                        startActivity(callIntent);
                    }
                }
            } else {
                callIntent.putExtra("com.android.phone.extra.slot", 0);
                callIntent.putExtra("simSlot", 0);
                startActivity(callIntent);
            }
            // The transition is applied on every non-empty call, including when only the SIM
            // picker was shown.
            getActivity().overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        }
    }

    /**
     * On Honeycomb or later the URI is kept as given; on older releases it is resolved through
     * lookupContact, which calls getActivity, so the fragment must be attached when this runs.
     */
    public void setContactUri(Uri contactUri) {
        if (ContactUtils.isHoneycombOrLater()) {
            this.contactUri = contactUri;
        } else {
            this.contactUri = ContactsContract.Contacts.lookupContact(getActivity().getContentResolver(), contactUri);
        }
    }

    /**
     * Must run after themeManager is set. It also sets the screen background from the theme,
     * falling back to the app color.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void setupToolbar(View rootView) {
        toolbar = (Toolbar)rootView.findViewById(R.id.toolbar);

        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        collapsingToolbar = (CollapsingToolbarLayout)rootView.findViewById(R.id.collapsing_toolbar_layout);
        collapsingToolbar.setTitle("Contact Name");
        collapsingToolbar.setExpandedTitleGravity(Gravity.BOTTOM | Gravity.CENTER);
        collapsingToolbar.setExpandedTitleColor(themeManager.getColor("detail_text_color", resources));
        collapsingToolbar.setCollapsedTitleTextColor(themeManager.getColor("detail_text_color", resources));
        collapsingToolbar.setBackgroundColor(themeManager.getColor("collaps_toolbar_background", resources));
        collapsingToolbar.setContentScrimColor(themeManager.getColor("collaps_toolbar_background", resources));
        collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER);

        backgroundLayout = (LinearLayout)rootView.findViewById(R.id.contact_detail_backgroung);
        // hasDrawableOrColor has three outcomes: true uses the theme drawable, false the theme
        // color, and null means the theme has neither, marked by -999 so the app's own
        // appbackground color is used.
        Boolean isDrawable = themeManager.hasDrawableOrColor("appbackground", resources);
        Drawable background = null;
        int color = 0;
        if(isDrawable != null){
            if(isDrawable){
                background = themeManager.getDrawable("appbackground", resources);
            } else {
                color = themeManager.getColor("appbackground", resources);
            }
        } else {
            color = -999;
        }
        if(background != null){
            backgroundLayout.setBackground(background);
        } else if (color != -999){
            backgroundLayout.setBackgroundColor(color);
        } else {
            backgroundLayout.setBackgroundColor(getResources().getColor(R.color.appbackground));
        }

        appBackgroundLayout = (LinearLayout)rootView.findViewById(R.id.app_background_detail);
        appBackgroundLayout.setBackgroundColor(themeManager.getColor("collaps_toolbar_background", resources));
    }

    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before the cast truncates. Example:
     * 22 dp at density 2.625 is 57.75, plus 0.5 gives 58.
     */
    public int dpToPx(int dp){
        float density = getActivity().getResources().getDisplayMetrics().density;
        int pixels = (int) (dp * density + 0.5);
        return pixels;
    }

    /**
     * Sends the launcher install-shortcut broadcast with an intent that reopens this contact with
     * backlabel "Back". The icon is the avatar's bitmap when the avatar is a BitmapDrawable; the
     * initials TextDrawable is not, so the cast throws and the theme's shortcut drawable is used
     * instead.
     */
    final void addShortcut(String name){
        AddNewContactActivity.getPhotoSize(this.getActivity());
        Bitmap iconBitmap = null;
        try {
            iconBitmap = ((BitmapDrawable)contactImage.getDrawable()).getBitmap();
        } catch (Exception e){
            iconBitmap = ((BitmapDrawable)themeManager.getDrawable("contact_detail_shortcut", resources)).getBitmap();
        }

        final Intent shortcutIntent = new Intent(getActivity().getApplicationContext(), ContactDetailActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        shortcutIntent.setData(contactUri);
        shortcutIntent.putExtra("backlabel", "Back");

        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        if(iconBitmap != null){
            // A bitmap wider or taller than 256 px is scaled to exactly 256 by 256 and sent, so
            // non-square photos are stretched; a smaller bitmap is not sent, and the packaged
            // contact_detail_shortcut resource takes its place.
            if(iconBitmap.getWidth() > 256 || iconBitmap.getHeight() > 256){
                final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                iconBitmap = Bitmap.createScaledBitmap(iconBitmap, 256, 256, true);
                iconBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, iconBitmap);
            } else {
                intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getActivity().getApplicationContext(), R.drawable.contact_detail_shortcut));
            }
        }
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        getActivity().getApplicationContext().sendBroadcast(intent);
        // The toast is shown right after the broadcast is sent, with the shortcut name in quotes.
        Toast.makeText(getActivity(), "\"" + name + "\" Shortcut is added to home screen.", Toast.LENGTH_SHORT).show();
    }

    final void doNothing()
    {
    }

    /**
     * Sends the uninstall broadcast with the same target intent, data, extra and name that
     * addShortcut uses, so the launcher can match the shortcut it installed.
     */
    final void removeShortcut(String name)
    {
        Intent shortcutIntent = new Intent(getActivity().getApplicationContext(), ContactDetailActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        shortcutIntent.setData(contactUri);
        shortcutIntent.putExtra("backlabel", "Back");

        Intent removeIntent = new Intent();
        removeIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        removeIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);

        removeIntent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
        getActivity().getApplicationContext().sendBroadcast(removeIntent);
    }

    /**
     * With more than one stored number, all four messenger buttons share one picker listener over
     * numberList; with exactly one, each button gets its own listener. onCreateView calls this
     * only when phoneNumbers is not empty.
     */
    private void setupPhoneButtons(){
        CharSequence[] items = numberList.toArray(new CharSequence[numberList.size()]);

        NumberPickerClickListener numberPicker = new NumberPickerClickListener(this, items);

        if(phoneNumbers.size() > 1){
            whatsappCallButton.setOnClickListener(numberPicker);
            skypeButton.setOnClickListener(numberPicker);
            hikeButton.setOnClickListener(numberPicker);
            viberButton.setOnClickListener(numberPicker);
        } else {
            whatsappCallButton.setOnClickListener(new WhatsAppCallListener(this));
            skypeButton.setOnClickListener(new SkypeMessageListener(this));
            hikeButton.setOnClickListener(new HikeMessageListener(this));
            viberButton.setOnClickListener(new ViberMessageListener(this));
        }
    }
}
