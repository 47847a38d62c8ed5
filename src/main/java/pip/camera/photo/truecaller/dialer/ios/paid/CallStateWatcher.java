/*
 * Reacts to call-state changes for CallReceivedScreen through the static callTimer it shares with
 * that screen. Going off-hook starts the timer, and returning to idle stops it, unregisters the
 * screen's listener and closes the screen. Ringing and any other state fall through with no
 * action.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class CallStateWatcher extends PhoneStateListener {

    final CallReceivedScreen screen;
    Context context;

    public CallStateWatcher(CallReceivedScreen callReceivedScreen, Context context) {
        screen = callReceivedScreen;
        this.context = context;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE: {

                CallReceivedScreen.callTimer.stop();

                // LISTEN_NONE stops further callbacks before finish, so no later state change
                // reaches a screen that is closing.
                screen.telephonyManager.listen(screen.callStateListener, PhoneStateListener.LISTEN_NONE);
                screen.finish();
                break;

            }
            case TelephonyManager.CALL_STATE_OFFHOOK: {

                CallReceivedScreen.callTimer.start();

                break;
            }
        }
    }


}
