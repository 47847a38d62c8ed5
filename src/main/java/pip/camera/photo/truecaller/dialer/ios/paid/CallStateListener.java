package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.telephony.PhoneStateListener;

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
    // 0 is CALL_STATE_IDLE, meaning the call has ended.
    case 0:
      try {
        // Throws if the overlay is already removed, for example by CallScreenRemoveListener; that
        // case is ignored.
        this.screen.windowManager.removeView(this.screen.overlayView);
      } catch (Exception e) {
      }

      // Flag 0 (LISTEN_NONE) stops further callbacks to this listener.
      this.screen.telephonyManager.listen(this.screen.callStateListener, 0);
      this.screen.finish();
      // Clearing the bitmaps lets them be collected once the screen finishes.
      this.screen.firstImageView.setImageBitmap(null);
      this.screen.secondImageView.setImageBitmap(null);
      this.screen.thirdImageView.setImageBitmap(null);
      this.screen.fourthImageView.setImageBitmap(null);
      this.screen.clickAnimation.cancel();
      System.gc();
      break;
    default:
      break;
    }

  }
}
