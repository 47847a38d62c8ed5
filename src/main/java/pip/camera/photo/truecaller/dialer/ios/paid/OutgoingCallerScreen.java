/*
 * Shows who is being called and runs a timer while the call is placed, using the same theme text
 * colour and contact lookup as IncomingCallerScreen. Each button has its own listener built with
 * this screen, and the mute and speaker buttons stay in fields so their listeners can change their
 * images. OutgoingCallStateListener starts callTimer when the call goes off-hook and finishes the
 * screen when it returns to idle, using the telephonyManager and phoneStateListener fields to
 * unregister itself.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The app's screen for a call being placed: the callee, a timer, and mute, keypad, speaker, add
 * call, contacts and end buttons. Expects the "number" extra, and "hide" to show neither name nor
 * number.
 */
public class OutgoingCallerScreen extends Activity {
    ThemeManager themeManager;
    Resources resources;
    Animation clickAnimation;
    /**
     * Kept as fields because their listeners swap the images while the call goes on.
     */
    ImageView muteButton, speakerButton;
    /**
     * Starts only when the call goes off-hook, so the time shown counts from that moment, not from
     * when the screen opened.
     */
    Chronometer callTimer;
    TelephonyManager telephonyManager;
    PhoneStateListener phoneStateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outgoing_caller_screen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        themeManager = new ThemeManager(getBaseContext());
        resources = themeManager.getThemeResources();
        clickAnimation = AnimationUtils.loadAnimation(this, R.anim.call_button_click);
        // A missing "hide" extra means the caller is shown; a null or empty number makes
        // findContact return null, so "Unknown" is shown.
        String number = getIntent().getStringExtra("number");
        boolean hide = getIntent().getBooleanExtra("hide", false);

        TextView nameText = (TextView) findViewById(R.id.outgoing_name);
        TextView numberText = (TextView) findViewById(R.id.outgoing_number);
        callTimer = (Chronometer) findViewById(R.id.outgoing_timer);
        int textColor = themeManager.getColor("in_out_screen_text", resources);
        nameText.setTextColor(textColor);
        numberText.setTextColor(textColor);
        callTimer.setTextColor(textColor);
        // A hidden call skips the contact lookup entirely, as on the incoming screen.
        IncomingCallerScreen.showCaller(this, nameText, numberText,
                hide ? null : IncomingCallerScreen.findContact(this, number), number, hide);

        muteButton = (ImageView) findViewById(R.id.outgoing_mute);
        // Button images come from the current theme by name, so a theme change only affects what
        // is drawn.
        muteButton.setImageDrawable(themeManager.getDrawable("mutebutton", resources));
        muteButton.setOnClickListener(new MuteClickListener(this));
        speakerButton = (ImageView) findViewById(R.id.outgoing_speaker);
        speakerButton.setImageDrawable(themeManager.getDrawable("speaker", resources));
        speakerButton.setOnClickListener(new SpeakerToggleListener(this));
        findViewById(R.id.outgoing_keypad).setOnClickListener(new CallKeyListener(this));
        findViewById(R.id.outgoing_add_call).setOnClickListener(new CallButtonListener(this));
        findViewById(R.id.outgoing_contacts).setOnClickListener(new OpenMainTabListener(this));
        // The end button's click reaches endCall through AnimatedClickListener.
        findViewById(R.id.outgoing_end).setOnClickListener(new AnimatedClickListener(this));

        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // These fields must be set here, since the state listener reads them to unregister itself
        // when the call goes idle.
        phoneStateListener = new OutgoingCallStateListener(this, this);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * The end button: ends the call and closes the screen.
     */
    void endCall() {
        // Uses the same API-level check as the incoming screen to end the call, then closes this
        // screen.
        IncomingCallerScreen.endCall(this);
        finish();
    }
}
