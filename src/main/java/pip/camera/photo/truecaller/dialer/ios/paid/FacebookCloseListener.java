/*
 * Closes the Facebook sync screen when tapped and slides it out to the right.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class FacebookCloseListener implements View.OnClickListener {
    final FacebookLoginClass activity;

    FacebookCloseListener(FacebookLoginClass activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        // Set right after finish() so that this exit uses the custom slide instead of the default
        // animation.
        activity.overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
    }
}
