/*
 * Closes the Lockdetail activity on click, holding the entering screen while the closing one
 * slides out to the right.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final Lockdetail activity;

    CloseClickListener(Lockdetail activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        activity.finish();
        activity.overridePendingTransition(R.anim.hold, R.anim.myslideoutright);

    }
}
