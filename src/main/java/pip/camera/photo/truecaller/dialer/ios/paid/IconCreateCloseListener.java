/*
 * On click, closes the icon-creation activity and applies the hold and slide-out-right animations.
 * The animations are set right after finish so they apply to this exit.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class IconCreateCloseListener implements View.OnClickListener {
  final Icon_Create activity;

  IconCreateCloseListener(Icon_Create activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.finish();
    this.activity.overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
  }
}
