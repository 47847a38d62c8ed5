/*
 * Moves Starting_Activity's static viewPager to index 4, so that static field has to be set before
 * the button is tapped.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

/**
 * Bottom-bar settings button: shows page 4; the page change restyles the screen.
 */
class SettingsButtonListener implements View.OnClickListener {
    final Starting_Activity activity;

    SettingsButtonListener(Starting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Starting_Activity.viewPager.setCurrentItem(4);
    }
}
