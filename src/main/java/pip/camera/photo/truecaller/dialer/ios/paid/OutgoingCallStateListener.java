/*
 * Drives OutgoingCallerScreen's timer and lifetime from telephony call-state callbacks, reaching
 * into the screen's own fields.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Ties the outgoing call screen to the phone's call state: off-hook starts the timer, and idle
 * ends the screen.
 */
public class OutgoingCallStateListener extends PhoneStateListener {
    final OutgoingCallerScreen screen;
    Context context;

    public OutgoingCallStateListener(OutgoingCallerScreen screen, Context context) {

        this.screen = screen;
        this.context = context;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {

        switch (state) {

            case TelephonyManager.CALL_STATE_OFFHOOK:
                // Chronometer.start keeps its base, so a repeated off-hook report does not reset
                // the time shown.
                screen.callTimer.start();
                break;

            // Stop the timer, then unregister, then finish. Unregistering first keeps later state
            // changes from reaching a finished screen.
            case TelephonyManager.CALL_STATE_IDLE:
                screen.callTimer.stop();
                screen.telephonyManager.listen(screen.phoneStateListener, PhoneStateListener.LISTEN_NONE);
                screen.finish();
                break;

            // Ringing and any other state leave the screen and timer unchanged.
            default:
                break;
        }
    }
}
