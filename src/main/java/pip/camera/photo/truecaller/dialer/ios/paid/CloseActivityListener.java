/*
 * Closes the dual-SIM setup screen when tapped and slides it out to the right over the screen
 * beneath it.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {
    final DualSimSetupActivity activity;

    CloseActivityListener(DualSimSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Called right after finish() so the custom exit animation replaces the default one.
        activity.overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
    }
}
