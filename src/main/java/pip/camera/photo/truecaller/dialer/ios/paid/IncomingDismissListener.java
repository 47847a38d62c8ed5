/*
 * When the completion callback fires, accepts the incoming call on the screen; it does no teardown
 * of its own.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

class IncomingDismissListener implements OnCompleteListener {
  final IncomingCallerScreen screen;

  IncomingDismissListener(IncomingCallerScreen screen) {
    this.screen = screen;
  }

  @Override
  public void onComplete() {
    this.screen.acceptCall();
  }
}
