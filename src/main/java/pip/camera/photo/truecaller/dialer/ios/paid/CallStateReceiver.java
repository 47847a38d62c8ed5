/*
 * Reacts to two broadcasts. For the outgoing-call broadcast the number comes from the result data
 * or the extra; the phone-state broadcast is acted on only when the phone is ringing and a number
 * is present. Both paths end in startScreen, which reads the hide flags, builds the screen intent
 * and posts a delayed CallScreenStartRunnable on a Handler of the receiving thread.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

/**
 * Starts the app's call screens from the phone's call broadcasts, as the settings say: a ringing
 * call opens IncomingCallerScreen after "incomingdelay" ms when "offonincoming" is on, and a call
 * being placed opens OutgoingCallerScreen after "outgoingdelay" ms when "offonoutgoing" is on.
 * With "blockid" on, a call from a blocked number is ended. With "hideallid" on, or "hideid" on
 * and the number's "hidecallerid" flag set, the screens show no name or number. With "childlock"
 * on, a call being placed is held until the passcode is entered in Childlock.
 */
public class CallStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // All switches and the blocked numbers share the "settings" file; a blocked number is a
        // boolean key equal to the number with its separators stripped.
        SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
            // The result data holds the number as earlier receivers may have rewritten it, and the
            // extra is only the fallback.
            String number = getResultData() != null ? getResultData() : intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            if (settings.getBoolean("childlock", false)) {
                // A right passcode stores "correct" as false and Childlock.unlock() places the
                // held call again: that one call goes through, and the lock closes behind it.
                if (settings.getBoolean("correct", true)) {
                    // Setting the result data to null cancels this outgoing call.
                    setResultData(null);
                    Intent lock = new Intent(context, Childlock.class);
                    lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    lock.putExtra("number", number);
                    context.startActivity(lock);
                    return;
                }
                // Re-arms the lock so the next call is held again; commit writes the file
                // synchronously.
                settings.edit().putBoolean("correct", true).commit();
            }
            if (settings.getBoolean("offonoutgoing", true)) {
                // The outgoing screen is on by default and opens after 600 ms unless a different
                // delay is set.
                startScreen(context, OutgoingCallerScreen.class, number, settings.getInt("outgoingdelay", 600));
            }
        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))
                && intent.hasExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)) {
            // From API 29 the state comes twice, once without the number: that one is left out.
            String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            if (settings.getBoolean("blockid", true)
                    && settings.getBoolean(PhoneNumberUtils.stripSeparators(number), false)) {
                IncomingCallerScreen.endCall(context);
            } else if (settings.getBoolean("offonincoming", true)) {
                // The incoming screen is on by default and opens after 500 ms unless a different
                // delay is set.
                startScreen(context, IncomingCallerScreen.class, number, settings.getInt("incomingdelay", 500));
            }
        }
    }

    /**
     * Opens a call screen for the number after the delay, telling it whether to hide the caller.
     */
    static void startScreen(Context context, Class<?> screen, String number, int delay) {
        SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences hidden = context.getSharedPreferences("hidecallerid", Context.MODE_PRIVATE);
        // hideallid hides every caller; otherwise hideid, which is on by default, hides only the
        // numbers flagged true in the separate "hidecallerid" file under their stripped form.
        boolean hide = settings.getBoolean("hideallid", false) || (settings.getBoolean("hideid", true)
                && hidden.getBoolean(PhoneNumberUtils.stripSeparators(number), false));
        // The application context is used because the receiver's context is not an activity and
        // outlives this call only through the delayed post.
        Intent intent = new Intent(context.getApplicationContext(), screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("number", number);
        intent.putExtra("hide", hide);
        // new Handler() binds to the looper of the thread running onReceive, and onReceive returns
        // before the screen starts.
        new Handler().postDelayed(new CallScreenStartRunnable(context.getApplicationContext(), intent), delay);
    }
}
