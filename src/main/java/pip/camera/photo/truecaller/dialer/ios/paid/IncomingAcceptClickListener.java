/*
 * On click, plays the incoming-call screen's shared click animation on the tapped view, then asks
 * that screen to accept the call.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class IncomingAcceptClickListener implements View.OnClickListener {
  final IncomingCallerScreen screen;

  IncomingAcceptClickListener(IncomingCallerScreen screen) {
    this.screen = screen;
  }

  @Override
  public void onClick(View view) {
    view.startAnimation(this.screen.clickAnimation);
    this.screen.acceptCall();
  }
}
