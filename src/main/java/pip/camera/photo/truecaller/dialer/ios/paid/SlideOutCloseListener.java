/*
 * Works for any activity: overridePendingTransition right after finish swaps the default exit for
 * hold on the screen underneath and myslideoutright on this one.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.view.View;

/**
 * Close view of the settings screens that have no close listener of their own: finish, then
 * the slide-out animation.
 */
class SlideOutCloseListener implements View.OnClickListener {
    final Activity activity;

    SlideOutCloseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
    }
}
