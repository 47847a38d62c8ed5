/*
 * When run, opens the system call-button activity, removes the incoming-call screen's overlay view
 * from the window manager, and finishes that screen with a left-slide transition.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;

class CallButtonRunnable implements Runnable {
  final CallButtonHandler handler;

  CallButtonRunnable(CallButtonHandler handler) {
    this.handler = handler;
  }

  @Override
  public void run() {
    Intent intent = new Intent(Intent.ACTION_CALL_BUTTON);
    this.handler.screen.startActivity(intent);
    this.handler.screen.windowManager.removeView(this.handler.screen.overlayView);
    this.handler.screen.finish();
    // The transition is set right after finish so these animations apply to this exit.
    this.handler.screen.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
  }
}
