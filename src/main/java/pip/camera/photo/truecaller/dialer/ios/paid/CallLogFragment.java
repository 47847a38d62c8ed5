/*
 * Queries call log rows of the missed type into a support ListFragment and holds package-private
 * helpers for the adapter and listeners it hands itself to: opening call or contact details,
 * dialing with a SIM choice, launching speed-dial apps and looking up contact names, ids and
 * photos. Lifecycle order matters. onCreate takes the edit and clear buttons from the host
 * activity's layout. onCreateView builds the theme and, only with READ_CALL_LOG granted, the
 * cursor and CallLogAdapter2 inside a MergeAdapter. onStart styles the buttons, builds the popup
 * window and attaches listeners, and onPause dismisses that popup. Colors, strings and drawables
 * all come from ThemeManager by resource name.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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

import pip.camera.photo.truecaller.dialer.ios.paid.share.MessagingActivity;

public class CallLogFragment extends ListFragment {

    int dateTimeTextColor;
    Drawable contactDetailIcon;
    Drawable callEndIcon;
    TextView cancelButton;
    TextView editButton;
    LinearLayout editDoneButton;
    static String pendingNumber =null;

    /**
     * Passed to CallLogAdapter2 together with showPhotos when the adapter is built; neither field
     * is changed anywhere in this class.
     */
    Boolean showSimpleList = true;
    Cursor callLogCursor;
    CallLogAdapter2 callLogAdapter ;
    int missedCallTextColor;
    int dividerColor;
    ThemeManager themeHelper;
    Resources resources;

    PopupWindow popupWindow;
    Dialog dialog;

    ImageView speedDialIcon6;
    ImageView callToLogIcon;
    LinearLayout callLogOptionLayout;

    ImageView speedDialIcon1;
    ImageView speedDialIcon2;
    ImageView speedDialIcon3;
    ImageView speedDialIcon4;
    ImageView speedDialIcon5;
    LinearLayout popupLayout;
    /**
     * Opened in onCreateView when the permission is granted and opened again in dialNumber, which
     * saves the last number and reads the SIM flags through it.
     */
    SharedPreferences settings;

    boolean showPhotos = true;
    /**
     * These four flags are overwritten from the settings file on every dialNumber call, each
     * defaulting to false, so these initial values only hold until the first dial.
     */
    boolean dualSimService = true;
    boolean alwaysAskSim = true;
    boolean sim1Enabled = false;
    boolean sim2Enabled = false;
    Drawable shortcutBackgroundDrawable = null;
    int deleteButtonColor;
    int shortcutBackgroundColor = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        // onStart reads themeHelper and resources, so they are set with or without the permission.
        themeHelper = new ThemeManager(getActivity());
        resources = themeHelper.getThemeResources();
        // Everything below runs only when the READ_CALL_LOG check returns PERMISSION_GRANTED.
        // Otherwise the fragment shows the list view with no adapter.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
            // Type 3 is CallLog.Calls.MISSED_TYPE, and rows come newest first. The cursor stays
            // open because the adapter reads from it.
            callLogCursor = getActivity().getContentResolver().query(
                    CallLog.Calls.CONTENT_URI, null, CallLog.Calls.TYPE + " = 3 and " + CallLog.Calls.DATE, null, CallLog.Calls.DATE + " DESC");

            callLogAdapter = new CallLogAdapter2(this, getActivity(), showSimpleList, callLogCursor, showPhotos);

            // Each value is looked up by name in the theme's Resources and kept in a field; none
            // is applied to a view here.
            dateTimeTextColor = themeHelper.getColor("date_time_text",resources);
            dividerColor = themeHelper.getColor("divider_color", resources);
            callEndIcon = themeHelper.getDrawable("callend", resources);
            missedCallTextColor = themeHelper.getColor("miss_call_text_list", resources);
            contactDetailIcon =themeHelper.getDrawable("contactdetailicon", resources);
            deleteButtonColor = themeHelper.getColor("delete_btn_color",resources);

            // MergeAdapter joins several adapters into one list. Only the call log adapter is
            // added here, so the list shows just its rows.
            MergeAdapter mergeAdapter = new MergeAdapter();
            mergeAdapter.addAdapter(callLogAdapter);

            setListAdapter(mergeAdapter);

            settings = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);

            return super.onCreateView(inflater, container, savedInstanceState);
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before onStart has built the popup, and only a showing
        // popup is dismissed.
        if(popupWindow!=null)
        {
            if (popupWindow.isShowing())
            {
                popupWindow.dismiss();
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These views are looked up in the host activity's layout, not the fragment's, so that
        // layout must already hold these ids. Otherwise the fields stay null and onStart fails
        // when it uses cancelButton and editDoneButton.
        editDoneButton = (LinearLayout) getActivity().findViewById(R.id.button_edit_done);
        cancelButton = (TextView) getActivity().findViewById(R.id.calllog_btn_Cancel);
        editButton =(TextView)getActivity().findViewById(R.id.btn_edit);
    }

    @Override
    public void onStart() {
        super.onStart();

        // themeHelper and resources are set in onCreateView on both branches, and that method runs
        // before onStart.
        cancelButton.setTextColor(themeHelper.getColor("call_log_edit_btn_clr", resources));
        cancelButton.setText(themeHelper.getString("clear_text", resources));

        getListView().setDrawSelectorOnTop(true);

        final LayoutInflater inflater = (LayoutInflater) getActivity().getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate( R.layout.recent_popup_apps_second, null);
        // A new focusable, full-size popup replaces the previous one on each onStart.
        popupWindow =new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);

        getListView().setDivider(null);
        getListView().setVerticalScrollBarEnabled(false);

        // Both listeners receive this fragment so they can call back into it.
        editDoneButton.setOnClickListener(new EditDoneClickListener(this));
        cancelButton.setOnClickListener(new ClearButtonClickListener(this));
    }


    /**
     * Shows a full-screen dialog whose popup panel slides in. The outer layout, the clear button
     * and the cancel button each get a listener holding the dialog.
     */
    final void showCallOptionsPopup(){
        clearSelection();
        // Create custom dialog object
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);

        final Window window = dialog.getWindow();
        // The window fills the screen with a transparent background and no dimming, so the
        // layout's own backdrop view is what covers the screen and takes outside taps.
        window.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        final RelativeLayout backdrop = (RelativeLayout)dialog.findViewById(R.id.rela_popup);
        popupLayout = (LinearLayout) dialog.findViewById(R.id.pop_lin);
        // popupLayout must be assigned first, because startPopupAnimation reads that field.
        startPopupAnimation();
        Button clearButton = (Button)dialog.findViewById(R.id.btnGallary);
        Button btnCancel = (Button)dialog.findViewById(R.id.btnCancel);
        dialog.show();
        backdrop.setOnClickListener(new PopupOutsideClickListener(this,dialog));

        clearButton.setOnClickListener(new PopupGalleryClickListener(this,dialog));
        btnCancel.setOnClickListener(new PopupCancelClickListener(this,dialog));
    }

    private void startPopupAnimation()
    {
        Animation anim =  AnimationUtils.loadAnimation(getActivity(), R.anim.up);
        popupLayout.startAnimation(anim);
    }

    /**
     * The number is URI-encoded so characters such as '+' or '#' stay inside one path segment of
     * the lookup URI. The method returns the display name from the first matching row, or null
     * when the lookup finds no contact.
     */
    String getContactName(Context context, String phoneNumber) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber));
        Cursor cursor = cr.query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.NUMBER},
                null,
                null,
                null);
        String contactName = null;
        if(cursor.moveToFirst()) {
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        }
        cursor.close();

        return contactName;
    }

    /**
     * Maps a stored speed-dial label to its themed icon. The label "null" and any label not listed
     * leave the view's current image unchanged.
     */
    void setSpeedDialIcon(String value,ImageView iconView){
        switch (value){
            case "SMS":
                iconView.setImageDrawable(themeHelper.getDrawable("msg_speeddial",resources));
                break;
            case "Whatsapp":
                iconView.setImageDrawable(themeHelper.getDrawable("whatsapp_speeddial",resources));
                break;
            case "Hike":
                iconView.setImageDrawable(themeHelper.getDrawable("hike_speeddial",resources));
                break;
            case "Whatsapp Call":
                iconView.setImageDrawable(themeHelper.getDrawable("whatsapp_call_icon",resources));
                break;
            case "Viber":
                iconView.setImageDrawable(themeHelper.getDrawable("viber_icon_png",resources));
                break;
            case "Skype":
                iconView.setImageDrawable(themeHelper.getDrawable("skype_icon_png",resources));
                break;
            case "null":
                break;
        }
    }

    /**
     * Accepts the same labels as setSpeedDialIcon. Each known label builds a new MessagingActivity
     * on the host activity and passes the number to the helper for that app; "null" and unknown
     * labels do nothing.
     */
    void openSpeedDialApp(String selectedOption,String number) {
        switch (selectedOption){
            case "SMS":
                MessagingActivity messagingActivity = new MessagingActivity(getActivity());
                messagingActivity.openSmsConversation(number);
                break;
            case "Whatsapp":
                MessagingActivity whatsapp = new MessagingActivity(getActivity());
                whatsapp.messageViaWhatsapp(number);
                break;
            case "Hike":
                MessagingActivity hike = new MessagingActivity(getActivity());
                hike.messageViaHike(number);
                break;
            case "Whatsapp Call":
                MessagingActivity whatsappCall = new MessagingActivity(getActivity());
                whatsappCall.callViaWhatsapp(number);
                break;
            case "Viber":
                MessagingActivity viber = new MessagingActivity(getActivity());
                viber.callViaViber(number);
                break;
            case "Skype":
                MessagingActivity skype = new MessagingActivity(getActivity());
                skype.messageViaSkype(number);
                break;
            case "null":
                break;
        }
    }

    /**
     * Starts from -1, which no contact has. If the lookup finds no row, that value is returned; with
     * several rows, the last row's id wins.
     */
    String getContactId(String phoneNumber) {
        // define the columns I want the query to return
        String encodeNumber = Uri.encode(phoneNumber);
        int phoneContactID = -1;
        Cursor contactLookup = getActivity().getContentResolver().query(
                Uri.withAppendedPath(
                        ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                        encodeNumber),
                new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME,
                        ContactsContract.PhoneLookup._ID }, null, null, null);

        while (contactLookup.moveToNext()) {
            phoneContactID = contactLookup.getInt(contactLookup
                    .getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
        }
        contactLookup.close();
        return ""+phoneContactID;
    }

    /**
     * Loads the contact's full-size display photo through its contact URI. Any IOException from
     * opening that photo passes straight to the caller.
     */
    Bitmap getContactPhoto(Long contactId) throws IOException
    {
        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        Uri photoUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.DISPLAY_PHOTO);
        Bitmap photo = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), photoUri);
        return photo;
    }

    final void clearSelection() {
    }

    /**
     * callDuration must be a whole number of seconds written as decimal text, because
     * Integer.parseInt throws NumberFormatException for anything else. callType uses the
     * CallLog.Calls codes.
     */
    final void openCallDetail(String number,String contactName,String callType,String contactId,String connectTime,String connectDate,String callDuration){

        String lookupKeyCurrent="";
        // Whether this lookup key comes back empty decides which detail screen opens below.
        lookupKeyCurrent = pip.camera.photo.truecaller.dialer.ios.paid.share.ContactUtils.getLookupKey(getContext(), String.valueOf(number));
        Uri contactUriCurrent ;
        contactUriCurrent= Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI,lookupKeyCurrent);

        String type = "";
        String duration ="";

        // Example: for 3725 seconds, 3725/3600 gives 1 hour; 3725%3600 is 125, and 125/60 gives 2
        // minutes; 3725%60 gives 5 seconds.
        int callHours = (Integer.parseInt(callDuration)) / 3600;
        int callMinutes = (Integer.parseInt(callDuration)) %3600 /60;
        int callSeconds = (Integer.parseInt(callDuration)) %60;

        // Hours are shown only when non-zero, so 3725 seconds becomes "01:02:05" and 125 seconds
        // becomes "02:05".
        if (callHours == 0){
            duration = String.format("%02d:%02d",callMinutes ,callSeconds);
        }
        else{
            duration = String.format("%02d:%02d:%02d",callHours,callMinutes ,callSeconds);
        }

        // Codes 1, 2 and 3 are incoming, outgoing and missed. A missed call shows no duration, and
        // an incoming or outgoing call of zero seconds is labeled "Canceled". Any other code
        // leaves the type empty.
        if(callType.equals("3")){
            type="Missed";
            duration="";
        }
        else if(callType.equals("1")){
            type="Incoming Call";

            if(callHours == 0 && callMinutes == 0 && callSeconds == 0){
                type = "Canceled";
            }
        }
        else if(callType.equals("2")){
            type="Outgoing Call";

            if(callHours == 0 && callMinutes == 0 && callSeconds == 0){
                type = "Canceled";
            }
        }

        // This branch sends the log's own name, number, contact id and call data to
        // CalllogDetailActivity. The other branch opens ContactDetailActivity on the lookup URI.
        // The leading "" turns a null name or id into the text "null".
        if(lookupKeyCurrent== ""){
            Intent intent = new Intent(getContext(),
                    CalllogDetailActivity.class);
            intent.putExtra("name", ""+contactName);
            intent.putExtra("number",""+number);
            intent.putExtra("con_id", ""+contactId);
            intent.putExtra("call_dur", ""+duration);
            intent.putExtra("calltype", ""+type);
            intent.putExtra("conConnectTime", connectTime);
            intent.putExtra("conConnectDate", connectDate);
            startActivity(intent);
        }
        else {
            Intent intent = new Intent(getContext(),
                    ContactDetailActivity.class);
            intent.setData(contactUriCurrent);
            intent.putExtra("backlabel", "Recents");
            intent.putExtra("initbottom", "2");
            intent.putExtra("number", number);
            intent.putExtra("call_dur", ""+duration);
            intent.putExtra("calltype", ""+type);
            intent.putExtra("conConnectTime", connectTime);
            intent.putExtra("conConnectDate", connectDate);
            startActivity(intent);
        }

        clearSelection();
        // The slide-in animation applies to whichever detail activity was just started.
        getActivity().overridePendingTransition(R.anim.myslideleft, R.anim.hold);
    }

    final void dialNumber(String phoneNumberToDial) {

        // An empty number shows a toast and never dials. The number must not be null, since equals
        // is called on it.
        if(!phoneNumberToDial.equals("")){
            // The number is saved as lastdialednumber before any call or SIM prompt. commit writes
            // synchronously.
            settings = getActivity().getSharedPreferences("settings",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("lastdialednumber", phoneNumberToDial);
            editor.commit();
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // Encoding keeps characters such as '#' as part of the number inside the tel: URI.
            callIntent.setData(Uri.parse("tel:" + Uri.encode(phoneNumberToDial)));
            dualSimService = settings.getBoolean("offondualsimservice", false);
            alwaysAskSim = settings.getBoolean("offonalwaysask", false);
            sim1Enabled = settings.getBoolean("offonsim1", false);
            sim2Enabled = settings.getBoolean("offonsim2", false);
            // With dual SIM off, slot 0 is used. With it on and always-ask set, a prompt appears.
            // Otherwise the SIM 1 flag picks slot 0, and every remaining case, including both SIM
            // flags off, uses slot 1.
            if(dualSimService){
                if(alwaysAskSim){
                    final CharSequence[] items = {"SIM 1","SIM 2" };

                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
                            getActivity(),
                            android.R.style.Theme_Holo_Light_Dialog));
                    builder.setTitle("Select SIM");
                    // No call starts here; the prepared intent goes to SimSelectListener along
                    // with the chosen item.
                    builder.setItems(items, new SimSelectListener(this,callIntent));
                    AlertDialog alert = builder.show();
                } else if(sim1Enabled){
                    PhoneAccountHelper phoneAccountHelper = new PhoneAccountHelper();
                    // The slot is set three ways: through the phone account helper and through two
                    // separate extra keys.
                    phoneAccountHelper.attachPhoneAccount(callIntent,0);
                    callIntent.putExtra("com.android.phone.extra.slot", 0);
                    callIntent.putExtra("simSlot",0);
                    startActivity(callIntent);
                } else {
                    PhoneAccountHelper phoneAccountHelper = new PhoneAccountHelper();
                    phoneAccountHelper.attachPhoneAccount(callIntent,1);
                    callIntent.putExtra("com.android.phone.extra.slot", 1);
                    callIntent.putExtra("simSlot",1);
                    startActivity(callIntent);
                }
            } else {
                callIntent.putExtra("com.android.phone.extra.slot", 0);
                callIntent.putExtra("simSlot",0);
                startActivity(callIntent);
            }
            // Runs on every non-empty path, including the SIM prompt path, where the call only
            // starts after the user makes a choice.
            getActivity().overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        }else{
            Toast.makeText(getActivity(), "Number is not available !", Toast.LENGTH_SHORT).show();
        }
    }
}
