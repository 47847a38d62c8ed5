/*
 * On completion, detaches the incoming-call screen's overlay view from the window manager and then
 * finishes that screen.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

class CallScreenRemoveListener implements OnCompleteListener {
  final IncomingCallerScreen screen;

  CallScreenRemoveListener(IncomingCallerScreen screen) {
    this.screen = screen;
  }

  @Override
  public void onComplete() {
    this.screen.windowManager.removeView(this.screen.overlayView);
    this.screen.finish();
  }
}
