/*
 * On click, plays the incoming-call screen's shared click animation on the tapped view, then asks
 * that screen to reject the call.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class IncomingRejectClickListener implements View.OnClickListener {
  final IncomingCallerScreen screen;

  IncomingRejectClickListener(IncomingCallerScreen screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {
    view.startAnimation(this.screen.clickAnimation);
    this.screen.rejectCall();
  }
}
