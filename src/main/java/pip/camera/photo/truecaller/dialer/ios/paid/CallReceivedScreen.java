/*
 * Builds the answered-call screen. The theme supplies the background and text colours,
 * IncomingCallerScreen.showCaller fills in the name and number from a contact lookup, and a
 * CallStateWatcher starts watching call-state changes from onCreate onward. The chronometer sits
 * in a static field, so it can be reached without an instance and always points at the timer of
 * the screen created most recently.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.TextView;

/**
 * The app's screen for an answered call, with the caller and a timer. Expects the "number" extra,
 * and "hide" to show neither name nor number.
 */
public class CallReceivedScreen extends Activity {
    static Chronometer callTimer;
    TelephonyManager telephonyManager;
    PhoneStateListener callStateListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.call_received_screen);
        // These flags let the screen appear over the lock screen and turn the display on, so it
        // can open while the phone is locked.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        ThemeManager themeManager = new ThemeManager(getBaseContext());
        Resources resources = themeManager.getThemeResources();
        String number = getIntent().getStringExtra("number");
        // hide defaults to false when the extra is missing.
        boolean hide = getIntent().getBooleanExtra("hide", false);

        findViewById(R.id.received_root).setBackgroundColor(themeManager.getColor("afterreceivecall", resources));
        TextView nameText = (TextView) findViewById(R.id.received_name);
        TextView numberText = (TextView) findViewById(R.id.received_number);
        callTimer = (Chronometer) findViewById(R.id.received_timer);
        int textColor = themeManager.getColor("in_out_screen_text", resources);
        nameText.setTextColor(textColor);
        numberText.setTextColor(textColor);
        callTimer.setTextColor(textColor);
        IncomingCallerScreen.showCaller(this, nameText, numberText,
                hide ? null : IncomingCallerScreen.findContact(this, number), number, hide);

        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        callStateListener = new CallStateWatcher(this, this);
        // LISTEN_CALL_STATE reports the current call state to CallStateWatcher as soon as it is
        // registered, and then reports each change.
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }
}
