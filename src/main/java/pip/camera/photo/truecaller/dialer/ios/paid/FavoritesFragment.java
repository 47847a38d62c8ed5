/*
 * Shows the starred contacts in a list and places calls for them. onCreate reads views and theme
 * values from the host activity's layout. onCreateView queries the starred contacts into a
 * ContactsCursorAdapter when the contacts permission is granted. onStart builds the popup window
 * and attaches the long-click, add-favorite and edit listeners to the views found in onCreate.
 * callNumber picks a SIM slot from dual-SIM flags stored in "settings" under the keys the SIM
 * setup listeners use. setSpeedDialIcon and openSpeedDialApp map the same app labels to an icon
 * and to a MessagingActivity action.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.ListFragment;
import android.support.v4.content.ContextCompat;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import pip.camera.photo.truecaller.dialer.ios.paid.share.MessagingActivity;

public class FavoritesFragment extends ListFragment {

    private static String lastQuery = null;
    ImageView app1Icon;
    ImageView app2Icon;
    ImageView app3Icon;
    ImageView app4Icon;
    ImageView app5Icon;
    ImageView app6Icon;
    ImageView callIcon;
    LinearLayout popupLayout;
    PopupWindow popupWindow;
    ThemeManager themeHelper;
    Resources resources;
    int nameTextColor;
    int dividerColor;
    int deleteButtonColor;
    Drawable defaultContactIcon;
    Drawable popupBackgroundDrawable = null;
    int popupBackgroundColor = 0;
    ContactsCursorAdapter adapter;
    ArrayList<HashMap<String, String>> favorites = new ArrayList();
    String selectedNumber = null;
    String selectedName = null;
    String selectedPhotoId = null;
    LinearLayout deleteLayout;
    LinearLayout addFavoriteLayout;
    ImageView addFavoriteImage;
    /**
     * Passed to the adapter, together with showFavorites, when it is created.
     */
    Boolean aboutMode = true;
    Cursor contactsCursor;
    boolean showFavorites = true;
    TextView editOrDoneText;
    SharedPreferences settings;
    SharedPreferences sharedPrefs;
    /**
     * These defaults are overwritten by the stored values in callNumber before they are used.
     */
    boolean dualSimEnabled = true;
    boolean alwaysAsk = true;
    boolean sim1Selected = false;
    boolean sim2Selected = false;
    boolean rememberChoice = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the list view that ListFragment creates; only the adapter is supplied here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Name, id, has-phone flag and photo id are the columns handed to the adapter.
        String[] projection = new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.PHOTO_ID};
        // Without the contacts permission, no cursor, adapter or settings object is set up here.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // "starred=?" with the argument "1" limits the rows to contacts marked as favorites.
            String selection = "starred=?";
            contactsCursor = getActivity().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    projection, selection, new String[]{"1"}, null);
            // The adapter reads from this cursor, so it stays open until onDestroyView closes it.
            adapter = new ContactsCursorAdapter(this, getActivity(), aboutMode, contactsCursor, showFavorites);
            setListAdapter(adapter);
            settings = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cursor stays null when the permission was missing, hence the check.
        if (contactsCursor != null) {
            contactsCursor.close();
        }
    }

    final void reset() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        themeHelper = new ThemeManager(getActivity());
        resources = themeHelper.getThemeResources();
        // These views belong to the host activity's layout, not to this fragment's. The fragment
        // must therefore be attached to an activity that shows them; otherwise findViewById
        // returns null and the calls below fail.
        deleteLayout = (LinearLayout) getActivity().findViewById(R.id.fordelete);
        editOrDoneText = (TextView) getActivity().findViewById(R.id.btn_edit_or_done);
        editOrDoneText.setTextColor(themeHelper.getColor("fav_btn_edit_or_done", resources));
        // The button starts with the theme's "edit" label.
        editOrDoneText.setText(themeHelper.getString("edit_text", resources));
        addFavoriteLayout = (LinearLayout) getActivity().findViewById(R.id.addFavoriteContact);
        addFavoriteImage = (ImageView) getActivity().findViewById(R.id.addFavoriteContactImageView);

        // The theme's drawables and colors are resolved once, each time the fragment is created.
        defaultContactIcon = themeHelper.getDrawable("contactdetailicon", resources);
        nameTextColor = themeHelper.getColor("fav_name_text_color", resources);
        dividerColor = themeHelper.getColor("divider_color", resources);
        deleteButtonColor = themeHelper.getColor("delete_btn_color", resources);
        addFavoriteImage.setImageDrawable(themeHelper.getDrawable("addcontact", resources));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open popup when the fragment pauses, so that it does not stay on screen over
        // another screen.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A null divider removes the line between rows, and drawing the selector on top lets the
        // pressed highlight cover each row's contents.
        getListView().setDivider(null);
        getListView().setDrawSelectorOnTop(true);
        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contactPopupView = inflater.inflate(R.layout.recent_popup_apps_second, null);
        // A new popup is built on every start, replacing the earlier one. It fills the screen and
        // is focusable, because the third argument is true.
        popupWindow = new PopupWindow(contactPopupView, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT, true);

        // Listeners are attached on each start, after onCreate has found the views they are set
        // on.
        getListView().setOnItemLongClickListener(new ContactLongClickListener(this));
        addFavoriteLayout.setOnClickListener(new ShowTabListener(this));
        deleteLayout.setOnClickListener(new EditToggleListener(this));
    }

    /**
     * Unknown labels and "null" leave the image unchanged. A String switch compares with equals,
     * so labels must match openSpeedDialApp's cases exactly, including case.
     */
    void setSpeedDialIcon(String app, ImageView iconView) {
        switch (app) {
            case "Whatsapp":
                iconView.setImageDrawable(themeHelper.getDrawable("whatsapp_speeddial", resources));
                break;
            case "Hike":
                iconView.setImageDrawable(themeHelper.getDrawable("hike_speeddial", resources));
                break;
            case "SMS":
                iconView.setImageDrawable(themeHelper.getDrawable("msg_speeddial", resources));
                break;
            case "Whatsapp Call":
                iconView.setImageDrawable(themeHelper.getDrawable("whatsapp_call_icon", resources));
                break;
            case "Viber":
                iconView.setImageDrawable(themeHelper.getDrawable("viber_icon_png", resources));
                break;
            case "Skype":
                iconView.setImageDrawable(themeHelper.getDrawable("skype_icon_png", resources));
                break;
            case "null":
                break;
        }
    }

    /**
     * Each label creates a new MessagingActivity helper bound to the host activity; "null" and
     * unknown labels do nothing.
     */
    void openSpeedDialApp(String app, String number) {
        switch (app) {
            case "Whatsapp":
                new MessagingActivity(getActivity()).messageViaWhatsapp(number);
                break;
            case "Hike":
                new MessagingActivity(getActivity()).messageViaHike(number);
                break;
            case "SMS":
                new MessagingActivity(getActivity()).openSmsConversation(number);
                break;
            case "Whatsapp Call":
                new MessagingActivity(getActivity()).callViaWhatsapp(number);
                break;
            case "Viber":
                new MessagingActivity(getActivity()).callViaViber(number);
                break;
            case "Skype":
                new MessagingActivity(getActivity()).messageViaSkype(number);
                break;
            case "null":
                break;
        }
    }

    /**
     * When no contact has this number, the returned id is -1. When several contacts
     * match, the last row wins.
     */
    String getContactIdForNumber(String phoneNumber) {
        // Encoding keeps characters such as '#' or spaces from being read as URI syntax once the
        // number is appended as a path segment.
        String encodedNumber = Uri.encode(phoneNumber);
        int lookupContactId = -1;
        Uri lookupUri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
        Uri lookupContactUri = Uri.withAppendedPath(lookupUri, encodedNumber);
        Cursor cursor = getActivity().getContentResolver().query(lookupContactUri,
                new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID },
                null, null, null);

        while (cursor.moveToNext()) {
            // PhoneLookup's _ID is read as an int and returned as its decimal string, so id 42
            // becomes "42".
            lookupContactId = cursor.getInt(cursor
                    .getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
        }
        cursor.close();
        return lookupContactId + "";
    }

    Bitmap loadContactPhoto(Long contactId) throws IOException {
        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        Uri photoUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.DISPLAY_PHOTO);
        // getBitmap opens the URI as a stream, so a failure to open it reaches the caller as an
        // IOException.
        return MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), photoUri);
    }

    /**
     * The row and the checkbox share one wrap-content params object, and StarredCheckListener
     * receives this fragment to handle check changes.
     */
    public View createRememberCheckbox() {
        LinearLayout checkboxRow = new LinearLayout(getActivity());
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        checkboxRow.setOrientation(LinearLayout.HORIZONTAL);
        checkboxRow.setLayoutParams(rowParams);
        // Padding values are raw pixels, not density-independent units.
        checkboxRow.setPadding(30, 2, 2, 2);
        CheckBox checkBox = new CheckBox(getActivity());
        checkBox.setLayoutParams(rowParams);
        checkBox.setText("Remember this choice");
        checkBox.setOnCheckedChangeListener(new StarredCheckListener(this));
        checkboxRow.addView(checkBox);
        return checkboxRow;
    }

    final void callNumber(String number) {
        // An empty number only shows a toast and starts no call.
        if (!number.equals("")) {
            
            // Preferences are reopened here because onCreateView sets settings only when the
            // contacts permission was granted.
            settings = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // The number is saved before any call starts, so it is kept even when the SIM dialog
            // is later dismissed without a choice.
            editor.putString("lastdialednumber", number);
            editor.commit();
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            Uri uri = Uri.parse("tel:" + Uri.encode(number));
            callIntent.setData(uri);

            // Each flag defaults to false when it was never stored. On a fresh install the call
            // therefore goes to slot 0 without asking.
            dualSimEnabled = settings.getBoolean("offondualsimservice", false);
            alwaysAsk = settings.getBoolean("offonalwaysask", false);
            sim1Selected = settings.getBoolean("offonsim1", false);
            sim2Selected = settings.getBoolean("offonsim2", false);
            if (dualSimEnabled) {
                if (alwaysAsk) {
                    CharSequence[] sims = {"SIM 1", "SIM 2"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog));
                    builder.setTitle("Select SIM");
                    builder.setItems(sims, new SimSelectListener(this, callIntent));                    
                    builder.show();
                } else {
                    // With always-ask off, slot 0 is used only when SIM 1 is chosen. Any other
                    // state, including both SIM flags false, uses slot 1.
                    if (sim1Selected) {
                        new PhoneAccountHelper().attachPhoneAccount(callIntent, 0);
                        // The same slot index goes under both extra keys and to
                        // attachPhoneAccount.
                        callIntent.putExtra("com.android.phone.extra.slot", 0);
                        callIntent.putExtra("simSlot", 0);
                        startActivity(callIntent);
                    } else {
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
            // The transition runs in every branch, even when only the SIM dialog has been shown
            // and no call has started yet.
            getActivity().overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        } else {
            Toast.makeText(getActivity(), "Number is not available !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the display name of the first contact matching the number, or null when none
     * matches. It uses the passed context, so it does not depend on getActivity().
     */
    String lookupDisplayName(Context context, String incomingNumber) {
        String[] projection = {
                ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.NUMBER };
        Uri baseUri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI;
        Uri contactUri = Uri.withAppendedPath(baseUri, Uri.encode(incomingNumber));

        Cursor cursor = context.getContentResolver().query(contactUri, projection, null, null, null);

        if (cursor.moveToFirst()) {
            return cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        } else {
            return null;
        }
    }

}
