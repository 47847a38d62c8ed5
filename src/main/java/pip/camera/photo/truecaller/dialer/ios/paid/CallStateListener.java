/*
 * Watches call-state changes for an incoming-call screen and tears that screen down once the state
 * returns to idle. The overlay is removed, listening is stopped, the activity is finished, and its
 * images and animation are released. Every other state is ignored.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class CallStateListener extends PhoneStateListener {
  final IncomingCallerScreen screen;
  Context context;

  public CallStateListener(IncomingCallerScreen screen, Context context) {
    super();
    this.screen = screen;
    this.context = context;
  }

  @Override
  public void onCallStateChanged(int state, String incomingNumber) {
    switch(state) {
    // CALL_STATE_IDLE means the call has ended.
    case TelephonyManager.CALL_STATE_IDLE:
      // WindowManager.removeView throws if the overlay is not attached, for example when it was
      // already removed. The exception is swallowed so the rest of the teardown still runs.
      try {
        this.screen.windowManager.removeView(this.screen.overlayView);
      } catch (Exception e) {
      }

      // LISTEN_NONE stops further callbacks to this listener.
      this.screen.telephonyManager.listen(this.screen.callStateListener, PhoneStateListener.LISTEN_NONE);
      this.screen.finish();
      // Clearing these bitmaps and cancelling the shared animation drops the screen's references
      // to image memory before System.gc asks for a collection.
      this.screen.photoView.setImageBitmap(null);
      this.screen.fullScreenPhotoView.setImageBitmap(null);
      this.screen.backgroundView.setImageBitmap(null);
      this.screen.replyButton.setImageBitmap(null);
      this.screen.clickAnimation.cancel();
      System.gc();
      break;
    default:
      break;
    }

  }
}
