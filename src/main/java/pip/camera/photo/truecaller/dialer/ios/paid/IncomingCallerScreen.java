/*
 * Builds the ringing-call screen as a view added to WindowManager, not as the activity's content
 * view, and fills it from theme resources and a contact lookup on the incoming number. Clicks on
 * accept, decline, reject and reply, the long press and the slide bar go to listener classes that
 * call back into acceptCall, rejectCall or onClick here. onCreate also registers two SMS result
 * receivers, which onDestroy unregisters, and a call-state listener. The static helpers
 * findContact, showCaller and endCall are shared with OutgoingCallerScreen, so changes to them
 * affect both call screens.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import pip.camera.photo.truecaller.dialer.ios.paid.share.ContactUtils;

import java.io.InputStream;

/**
 * The app's screen for a ringing call, drawn through WindowManager over the phone's own call
 * screen. Expects the "number" extra, and "hide" when the caller's name and number are not to be
 * shown. Accept, decline, reject, a long press, the slide bar and the SMS reply act on the call.
 */
public class IncomingCallerScreen extends Activity implements View.OnClickListener {
    /**
     * The last quick-reply text sent.
     */
    static String replyMessage;
    String phoneNumber;
    boolean hideCallerId;
    SharedPreferences settings;
    ThemeManager themeManager;
    Resources resources;
    Animation clickAnimation;
    WindowManager windowManager;
    View overlayView;
    TelephonyManager telephonyManager;
    PhoneStateListener callStateListener;
    SmsSentReceiver smsSentReceiver;
    SmsDeliveredReceiver smsDeliveredReceiver;

    /**
     * Round contact photo, full-screen contact photo, theme background and reply button.
     */
    ImageView photoView, fullScreenPhotoView, backgroundView, replyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags apply to the activity's own window; the overlay window added later carries
        // the same flags in its own layout params.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        settings = getSharedPreferences("settings", MODE_PRIVATE);
        themeManager = new ThemeManager(getBaseContext());
        resources = themeManager.getThemeResources();
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.call_button_click);
        // With no "hide" extra the caller is shown, since the default is false.
        phoneNumber = getIntent().getStringExtra("number");
        hideCallerId = getIntent().getBooleanExtra("hide", false);

        // Inflated with a null parent because the view goes into WindowManager.addView rather than
        // setContentView.
        overlayView = getLayoutInflater().inflate(R.layout.incoming_caller_screen, null);
        photoView = (ImageView) overlayView.findViewById(R.id.incoming_photo);
        fullScreenPhotoView = (ImageView) overlayView.findViewById(R.id.incoming_fullscreen_photo);
        backgroundView = (ImageView) overlayView.findViewById(R.id.incoming_background);
        replyButton = (ImageView) overlayView.findViewById(R.id.incoming_reply);
        TextView nameText = (TextView) overlayView.findViewById(R.id.incoming_name);
        TextView numberText = (TextView) overlayView.findViewById(R.id.incoming_number);
        TextView labelText = (TextView) overlayView.findViewById(R.id.incoming_label);
        TextView declineText = (TextView) overlayView.findViewById(R.id.incoming_decline);
        int textColor = themeManager.getColor("in_out_screen_text", resources);
        nameText.setTextColor(textColor);
        numberText.setTextColor(textColor);
        labelText.setTextColor(textColor);
        declineText.setTextColor(textColor);

        backgroundView.setImageBitmap(themeManager.getBitmap("bg", resources));
        // The unknown-number image is the default and is replaced only when a contact photo is
        // found below.
        photoView.setImageDrawable(themeManager.getDrawable("unknownnumber", resources));
        replyButton.setImageDrawable(themeManager.getDrawable("messege", resources));
        // A hidden caller skips the lookup, so contact is null and showCaller goes down its hidden
        // branch instead of showing "Unknown".
        String[] contact = hideCallerId ? null : findContact(this, phoneNumber);
        showCaller(this, nameText, numberText, contact, phoneNumber, hideCallerId);
        if (contact != null) {
            // contact[0] is the PhoneLookup _ID, which is used here as the contact id to build the
            // photo uri.
            InputStream photo = ContactsContract.Contacts.openContactPhotoInputStream(getContentResolver(),
                    Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contact[0]));
            if (photo != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(photo);
                // The full-screen photo is the default when the setting has never been saved; it
                // then hides the round photo view so the two do not overlap.
                if (settings.getBoolean("offonfullscreenid", true)) {
                    fullScreenPhotoView.setImageBitmap(bitmap);
                    fullScreenPhotoView.setVisibility(View.VISIBLE);
                    photoView.setVisibility(View.INVISIBLE);
                } else {
                    // In the round layout the decoded bitmap is cropped to a circle before it is
                    // shown.
                    photoView.setImageBitmap(new CircleBitmapMaker().getCircularBitmap(bitmap));
                }
            }
        }

        overlayView.findViewById(R.id.incoming_accept).setOnClickListener(new IncomingAcceptClickListener(this));
        declineText.setOnClickListener(new IncomingDeclineClickListener(this));
        View rejectButton = overlayView.findViewById(R.id.incoming_reject);
        rejectButton.setOnClickListener(new IncomingRejectClickListener(this));
        // The reject button has two actions: a tap goes to IncomingRejectClickListener and a long
        // press goes to IncomingLongClickListener.
        rejectButton.setOnLongClickListener(new IncomingLongClickListener(this));
        replyButton.setOnClickListener(this);
        UnlockBar unlockBar = (UnlockBar) overlayView.findViewById(R.id.incoming_unlock_bar);
        unlockBar.labelText.setTextColor(textColor);
        unlockBar.setOnUnlockListener(new IncomingDismissListener(this));
        // While the unlock bar is dragged, its offset is passed to LayoutAlphaListener together
        // with the options row.
        unlockBar.setOnOffsetChangeListener(new LayoutAlphaListener(this,
                (LinearLayout) overlayView.findViewById(R.id.incoming_options)));

        // An overlay window stays above the phone's own call screen.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The window fills the screen and is translucent. From API 26 the overlay type must be
        // TYPE_APPLICATION_OVERLAY; older releases use TYPE_PHONE.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        // From this point the view stays on screen until WindowManager.removeView is called, as in
        // rejectCall; finishing the activity alone does not remove it.
        windowManager.addView(overlayView, params);

        smsSentReceiver = new SmsSentReceiver(this);
        smsDeliveredReceiver = new SmsDeliveredReceiver(this);
        // Each receiver hears only broadcasts with the action strings SMS_SENT and SMS_DELIVERED.
        registerReceiver(smsSentReceiver, new IntentFilter("SMS_SENT"));
        registerReceiver(smsDeliveredReceiver, new IntentFilter("SMS_DELIVERED"));

        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        callStateListener = new CallStateListener(this, this);
        // The listener is created with this screen, so call-state changes can act on it while the
        // call rings.
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * The reply button: a menu of the quick-reply texts, which SmsMenuItemClickListener sends.
     * Texts saved from SmsActivity replace the defaults.
     */
    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        // The keys follow the array positions: the first default is overridden by "sms0", the
        // second by "sms1", and so on. Only as many items as the array holds are added.
        String[] texts = getResources().getStringArray(R.array.quick_reply_texts);
        for (int i = 0; i < texts.length; i++) {
            popup.getMenu().add(settings.getString("sms" + i, texts[i]));
        }
        popup.setOnMenuItemClickListener(new SmsMenuItemClickListener(this));
        popup.show();
    }

    /**
     * Answers the call, then opens the call-received screen when that is on, or else hands over to
     * the phone's own call screen.
     */
    void acceptCall() {
        // From API 26 TelecomManager answers the ringing call directly. Older releases send an
        // ordered headset-hook key-up broadcast, limited to receivers that hold CALL_PRIVILEGED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((TelecomManager) getSystemService(TELECOM_SERVICE)).acceptRingingCall();
        } else {
            Intent headsetHook = new Intent(Intent.ACTION_MEDIA_BUTTON);
            headsetHook.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
            sendOrderedBroadcast(headsetHook, "android.permission.CALL_PRIVILEGED");
        }
        // The call-received screen is the default when the setting has never been saved; it gets
        // the same number and hide flag this screen was started with.
        if (settings.getBoolean("offoncallreceived", true)) {
            Intent received = new Intent(this, CallReceivedScreen.class);
            received.putExtra("number", phoneNumber);
            received.putExtra("hide", hideCallerId);
            startActivity(received);
            new CallScreenRemoveListener(this).onComplete();
        } else {
            new CallButtonHandler(this).onComplete();
        }
    }

    /**
     * Ends the ringing call and closes the screen.
     */
    void rejectCall() {
        // The call is ended before the overlay is removed and the activity is finished.
        endCall(this);
        try {
            // removeView throws if the view is not attached to the window manager; the exception
            // is ignored so finish() still runs.
            windowManager.removeView(overlayView);
        } catch (Exception e) {
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // These undo the two registerReceiver calls in onCreate; unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        unregisterReceiver(smsSentReceiver);
        unregisterReceiver(smsDeliveredReceiver);
        super.onDestroy();
    }

    /**
     * Ends the current call: through TelecomManager from API 28, where the hidden ITelephony way
     * is closed, else through ContactUtils.endCall.
     */
    static void endCall(Context context) {
        // From API 28 TelecomManager.endCall is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
        } else {
            ContactUtils.endCall();
        }
    }

    /**
     * Returns the id and display name of the first contact with this number, or null.
     */
    static String[] findContact(Context context, String number) {
        // A null or empty number returns null without querying, which callers treat as "no
        // contact".
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        String[] contact = null;
        // PhoneLookup matches phone numbers in their stored formats, and Uri.encode keeps
        // characters such as '+' or spaces from breaking the path segment.
        Cursor cursor = context.getContentResolver().query(
                Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                new String[]{PhoneLookup._ID, PhoneLookup.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            // When several contacts share the number, only the first row is used; with no rows,
            // contact stays null.
            if (cursor.moveToFirst()) {
                contact = new String[]{cursor.getString(0), cursor.getString(1)};
            }
            cursor.close();
        }
        return contact;
    }

    /**
     * Shows the contact's name and the number, "Unknown" for a number with no contact, and
     * neither when the caller id is hidden.
     */
    static void showCaller(Context context, TextView nameText, TextView numberText, String[] contact,
                           String number, boolean hide) {
        // When hidden, the number view is emptied as well, so no digits are shown.
        if (hide) {
            nameText.setText(R.string.call_screen_hidden);
            numberText.setText("");
        } else {
            // contact[1] is the display name from findContact; a null contact shows the
            // unknown-caller string above the raw number.
            nameText.setText(contact != null ? contact[1] : context.getString(R.string.call_screen_unknown));
            numberText.setText(number);
        }
    }
}
