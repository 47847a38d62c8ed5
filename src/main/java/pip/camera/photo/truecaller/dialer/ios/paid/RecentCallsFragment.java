/*
 * Shows the device call log, newest first, as a list and hosts the actions reached from it. A
 * loader queries the call log once the activity exists, and each result replaces the list adapter.
 * onStart builds the shared popup and gives it to the long-press listener. That listener fills the
 * popup and stores its icon views in this fragment's fields for the shortcut listeners to read.
 * Theme drawables, colors and strings come from the ThemeManager made in onCreateView, which must
 * run before onStart and the helpers. Dialing, contact lookup, app shortcuts and the call-detail
 * screen are helpers that the listeners call back into.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.commonsware.cwac.merge.MergeAdapter;

import java.io.IOException;

import pip.camera.photo.truecaller.dialer.ios.paid.share.ContactUtils;
import pip.camera.photo.truecaller.dialer.ios.paid.share.MessagingActivity;

public class RecentCallsFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    CallLogAdapter adapter;

    /**
     * One popup, made in onStart and reused on every long press. Each popup listener dismisses it
     * before acting, and onPause dismisses it if it is showing.
     */
    PopupWindow popupWindow;
    /**
     * Set to a newest-first order by both the loader and the long-press listener, which keeps list
     * positions and re-queried cursor rows aligned.
     */
    String sortOrder = null;

    /**
     * Passed to each new CallLogAdapter together with showCallType.
     */
    Boolean useContactNames = true;
    boolean showCallType = true;
    /**
     * These SIM flags hold only their initial values until dialNumber reloads them from settings
     * on each call.
     */
    boolean dualSimEnabled = true;
    boolean alwaysAskSim = true;
    boolean sim1Enabled = false;
    boolean sim2Enabled = false;
    /**
     * The "settings" preferences, opened in onCreateView and opened again in dialNumber. They also
     * hold the shortcut slot tags that the long-press listener reads.
     */
    SharedPreferences settings;
    // icons
    Drawable endCallIcon;
    Drawable incomingCallIcon;
    Drawable callIcon;
    Drawable contactDetailIcon;
    /**
     * Colors resolved once from the theme in onCreateView.
     */
    int inOutTextColor;
    int missCallTextColor;
    int dateTimeTextColor;
    int dividerColor;
    int deleteButtonColor;
    //Intro
    RelativeLayout introLayout;
    LinearLayout popupLayout;
    /**
     * Replaced on each long press by a fresh call-log query positioned at the pressed row.
     */
    Cursor callLogCursor;
    LinearLayout editDoneButton;
    TextView cancelButton;
    TextView editButton;
    /**
     * Set from the popup layout on each long press. The shortcut listeners read their tags when
     * clicked, so these must be set before the popup can be tapped.
     */
    ImageView app1Icon;
    ImageView app2Icon;
    ImageView app3Icon;
    ImageView app4Icon;
    ImageView app5Icon;
    ImageView app6Icon;
    ImageView callToLogIcon;
    LinearLayout callLogOptionLayout;
    /**
     * The long-press listener sets these from the theme. A color of -999 means no themed color,
     * and the app's own color is then used.
     */
    Drawable shortcutBackgroundDrawable = null;
    int shortcutBackgroundColor = 0;

    /**
     * Looks up themed drawables, colors and strings by name against the resources it returns.
     */
    ThemeManager resourceHelper;
    Resources resources;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Theme values are resolved here, before the list view exists, so that onStart and the
        // helpers can use resourceHelper and resources. super supplies the stock list layout.
        resourceHelper = new ThemeManager(getActivity());
        resources = resourceHelper.getThemeResources();
        endCallIcon = resourceHelper.getDrawable("callend", resources);
        incomingCallIcon = resourceHelper.getDrawable("callincomingicon", resources);
        callIcon = resourceHelper.getDrawable("callicon", resources);
        contactDetailIcon = resourceHelper.getDrawable("contactdetailicon", resources);
        inOutTextColor = resourceHelper.getColor("in_out_text_list", resources);
        missCallTextColor = resourceHelper.getColor("miss_call_text_list", resources);
        dateTimeTextColor = resourceHelper.getColor("date_time_text", resources);
        dividerColor = resourceHelper.getColor("divider_color", resources);
        deleteButtonColor = resourceHelper.getColor("delete_btn_color", resources);
        settings = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Starts loader id 0 with no arguments, with this fragment receiving the callbacks. This
        // runs only once the activity has been created.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These views are looked up in the host activity's layout, not the fragment's. The
        // activity must already have set its content, because onStart uses them without a null
        // check.
        editDoneButton = (LinearLayout) getActivity().findViewById(R.id.button_edit_done);
        cancelButton = (TextView) getActivity().findViewById(R.id.calllog_btn_Cancel);
        editButton = (TextView) getActivity().findViewById(R.id.btn_edit);
        introLayout = (RelativeLayout) getActivity().findViewById(R.id.intro_for_recent);
    }

    @Override
    public void onStart() {
        super.onStart();
        cancelButton.setTextColor(resourceHelper.getColor("call_log_edit_btn_clr", resources));
        cancelButton.setText(resourceHelper.getString("clear_text", resources));
        editButton.setText(resourceHelper.getString("edit_text", resources));

        getListView().setDrawSelectorOnTop(true);
        getListView().setItemsCanFocus(false);
        getListView().setOnScrollListener(new ScrollHideListener(this));
        // The popup content is inflated without a parent and wrapped in a full-screen, focusable
        // PopupWindow. A new one is built each time the fragment starts, and the same view goes to
        // the long-press listener.
        LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.recent_popup_apps_second, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        getListView().setDivider(null);
        getListView().setVerticalScrollBarEnabled(false);
        getListView().setOnItemLongClickListener(new CallLogLongClickListener(this, popupView));
        editDoneButton.setOnClickListener(new EditDoneClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Picks a themed icon for a shortcut tag. "null", the default for an unset slot, and any
     * unlisted tag leave the icon unchanged.
     */
    void setAppIcon(String tag, ImageView icon) {
        switch (tag) {
            case "Whatsapp":
                icon.setImageDrawable(resourceHelper.getDrawable("whatsapp_speeddial", resources));
                break;
            case "Hike":
                icon.setImageDrawable(resourceHelper.getDrawable("hike_speeddial", resources));
                break;
            case "SMS":
                icon.setImageDrawable(resourceHelper.getDrawable("msg_speeddial", resources));
                break;
            case "Whatsapp Call":
                icon.setImageDrawable(resourceHelper.getDrawable("whatsapp_call_icon", resources));
                break;
            case "Viber":
                icon.setImageDrawable(resourceHelper.getDrawable("viber_icon_png", resources));
                break;
            case "Skype":
                icon.setImageDrawable(resourceHelper.getDrawable("skype_icon_png", resources));
                break;
            case "null": {
            }
            break;
        }
    }

    /**
     * Sends the number to the MessagingActivity action for the tag. Tags must equal those set by
     * the long-press listener; "null" and unlisted tags do nothing.
     */
    void openApp(String tag, String number) {
        switch (tag) {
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
            case "null": {
            }
            break;
        }
    }

    /**
     * Searches phone lookup by the encoded number. If several rows match, the last row's id wins;
     * with no match it returns "-1". The id is returned as a string, which the long-press listener
     * parses back to a long.
     */
    String getContactId(String phoneNumber) {
        String encodedNumber = Uri.encode(phoneNumber);
        int contactId = -1;
        Cursor cursor = getActivity().getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, encodedNumber), new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID}, null, null, null);
        while (cursor.moveToNext()) {
            contactId = cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
        }
        cursor.close();
        return "" + contactId;
    }

    /**
     * Builds the contact's display-photo URI from its id and decodes it. Any failure is thrown to
     * the caller, which the long-press listener catches to show a letter avatar.
     */
    Bitmap loadContactPhoto(Long id) throws IOException {
        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
        Uri photoUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.DISPLAY_PHOTO);
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), photoUri);
        return bitmap;
    }


    /**
     * Shows a full-screen dialog with no title, no dimming and a transparent window, so only the
     * popup layout itself is drawn; that layout slides in with the up animation.
     */
    final void showPopup() {

        dismissPopup();
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        RelativeLayout backdrop = (RelativeLayout) dialog.findViewById(R.id.rela_popup);

        popupLayout = (LinearLayout) dialog.findViewById(R.id.pop_lin);
        animatePopupIn();

        // The listeners are attached after show. Each one receives the dialog so it can close it.
        Button clearButton = (Button) dialog.findViewById(R.id.btnGallary);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        dialog.show();
        backdrop.setOnClickListener(new PopupDismissListener(this, dialog));
        clearButton.setOnClickListener(new GalleryClickListener(this, dialog));
        btnCancel.setOnClickListener(new PopupCancelListener(this, dialog));
    }

    private void animatePopupIn() {
        Animation slideUpIn = AnimationUtils.loadAnimation(getActivity(), R.anim.up);
        popupLayout.startAnimation(slideUpIn);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle data) {
        setListShown(true);
        // Queries every call-log column newest first ("date" is the call log's date column). This
        // matches the order the long-press listener re-queries with, so list position n is row n
        // in both.
        Uri callHistoryUri = CallLog.Calls.CONTENT_URI;
        this.sortOrder = "date DESC";
        return new CursorLoader(getActivity(), callHistoryUri, null, null,
                null, this.sortOrder);


    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        // Each finished load builds a new adapter around the new cursor, wrapped in a MergeAdapter
        // that holds only that adapter.
        this.adapter = new CallLogAdapter(this, getActivity(), this.useContactNames, cursor, this.showCallType);
        MergeAdapter mergeAdapter = new MergeAdapter();

        mergeAdapter.addAdapter(adapter);
        setListAdapter(mergeAdapter);

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the popup when the fragment pauses, so it does not stay over another screen.
        if ((popupWindow != null) && (popupWindow.isShowing()))
            popupWindow.dismiss();
    }

    /**
     * Returns the display name of the first contact that matches the number. It returns null when
     * nothing matches or the query gives no cursor; the long-press listener then falls back to
     * "Unknown".
     */
    String lookupContactName(Context context, String phoneNumber) {
        String contactName = null;
        String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.NUMBER};
        Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri
                .encode(phoneNumber));
        Cursor cursor = context.getContentResolver().query(contactUri, projection,
                null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            }
            cursor.close();
            return contactName;
        }
        return null;

    }

    final void dismissPopup() {

    }

    /**
     * Opens a detail screen for one call. It opens the contact screen when the number maps to a
     * lookup key, otherwise the call-log detail screen with the raw call fields.
     */
    final void openCallDetail(String number, String name, String callType, String contactId, String conConnectTime,
                              String conConnectDate, String duration) {


        // The lookup key chooses the branch below; an empty key leads to the call-log detail
        // screen.
        String lookupKey = ContactUtils.getLookupKey(getContext(), String.valueOf(number));
        Uri selectedContactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey);

        String typeLabel = "";

        // duration is a count of whole seconds as a string, and a non-numeric value throws here.
        // For example, 3725 gives hours=1, minutes=2, seconds=5, shown as "01:02:05", while 125
        // gives "02:05".
        int hours = (Integer.parseInt(duration)) / 3600;
        int minutes = ((Integer.parseInt(duration)) % 3600) / 60;
        int seconds = (Integer.parseInt(duration)) % 60;

        if (hours == 0) {
            duration = String.format("%02d" + ":" + "%02d", minutes, seconds);
        } else {
            duration = String.format("%02d" + ":" + "%02d" + ":" + "%02d", hours, minutes, seconds);
        }

        // Types "3", "1" and "2" are labeled missed, incoming and outgoing. A missed call drops
        // its duration, a zero-length incoming or outgoing call becomes "Canceled", and any other
        // type keeps an empty label. For example, type "2" with duration "0" gives "Canceled" and
        // "00:00".
        if (callType.equals("3")) {
            typeLabel = "Missed";
            duration = "";
        } else if (callType.equals("1")) {
            typeLabel = "Incoming Call";
            if (hours == 0 && minutes == 0 && seconds == 0) {
                typeLabel = "Canceled";
            }
        } else if (callType.equals("2")) {
            typeLabel = "Outgoing Call";
            if (hours == 0 && minutes == 0 && seconds == 0) {
                typeLabel = "Canceled";
            }
        }

        // The call-log screen receives the name and contact id as extras. The contact screen
        // instead receives the lookup URI as its data and a "Recents" back label.
        if (lookupKey == "") {
            Intent intent = new Intent(getContext(), CalllogDetailActivity.class);
            intent.putExtra("name", "" + name);
            intent.putExtra("number", "" + number);
            intent.putExtra("con_id", "" + contactId);
            intent.putExtra("call_dur", "" + duration);
            intent.putExtra("calltype", "" + typeLabel);
            intent.putExtra("conConnectTime", conConnectTime);
            intent.putExtra("conConnectDate", conConnectDate);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), ContactDetailActivity.class);
            intent.setData(selectedContactUri);
            intent.putExtra("backlabel", "Recents");
            intent.putExtra("number", "" + number);
            intent.putExtra("call_dur", "" + duration);
            intent.putExtra("calltype", "" + typeLabel);
            intent.putExtra("conConnectTime", conConnectTime);
            intent.putExtra("conConnectDate", conConnectDate);
            startActivity(intent);
        }

        this.dismissPopup();
        // The slide animation applies to whichever detail activity was just started.
        getActivity().overridePendingTransition(R.anim.myslideleft, R.anim.hold);
    }

    /**
     * An empty number only shows a toast. Otherwise it saves the number as the last dialed,
     * reloads the SIM preferences and builds an ACTION_CALL intent for a tel: URI.
     */
    final void dialNumber(String number) {
        if (!number.equals("")) {
            settings = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("lastdialednumber", number);
            editor.commit();

            Intent intent = new Intent(Intent.ACTION_CALL);
            // The number is URI-encoded so that characters such as # survive inside the tel: URI.
            intent.setData(Uri.parse("tel:" + Uri.encode(number)));
            dualSimEnabled = settings.getBoolean("offondualsimservice", false);
            alwaysAskSim = settings.getBoolean("offonalwaysask", false);
            sim1Enabled = settings.getBoolean("offonsim1", false);
            sim2Enabled = settings.getBoolean("offonsim2", false);

            // With dual SIM off, the call is tagged slot 1. With dual SIM on and always-ask off,
            // SIM 1 gives slot 0 and anything else gives slot 1, and attachPhoneAccount receives
            // the same index first.
            if (dualSimEnabled == false) {
                intent.putExtra("com.android.phone.extra.slot", 1);
                intent.putExtra("simSlot", 1);
                startActivity(intent);
            } else {
                // The chooser dialog lets SimSelectListener start the call, so nothing is started
                // on this path until the user picks.
                if (alwaysAskSim == true) {
                    final CharSequence[] items = {"SIM 1", "SIM 2"};

                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog));
                    builder.setTitle("Select SIM");
                    builder.setItems(items, new SimSelectListener(this, intent));
                    builder.show();

                } else {
                    if (sim1Enabled == true) {
                        new PhoneAccountHelper().attachPhoneAccount(intent, 0);
                        intent.putExtra("com.android.phone.extra.slot", 0);
                        intent.putExtra("simSlot", 0);
                        startActivity(intent);
                    } else {
                        new PhoneAccountHelper().attachPhoneAccount(intent, 1);
                        intent.putExtra("com.android.phone.extra.slot", 1);
                        intent.putExtra("simSlot", 1);
                        startActivity(intent);
                    }
                }

            }
            // Applied after every non-empty number, including the chooser path.
            getActivity().overridePendingTransition(R.anim.trans_left_in,
                    R.anim.trans_left_out);
        } else {
            Toast.makeText(getActivity(), "Number is not available !", Toast.LENGTH_SHORT).show();
        }
    }
}
