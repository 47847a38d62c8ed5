/*
 * On a long press, plays the shared click animation on the view and rejects the incoming call.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class IncomingLongClickListener implements View.OnLongClickListener {
  final IncomingCallerScreen screen;

  IncomingLongClickListener(IncomingCallerScreen screen) {
    this.screen = screen;
  }

  @Override
  public boolean onLongClick(View view) {
    view.startAnimation(this.screen.clickAnimation);
    this.screen.rejectCall();
    // Returning false reports the long press as not consumed, so the view may still deliver a
    // regular click afterwards.
    return false;
  }
}
