/*
 * Moves Starting_Activity's static viewPager to index 1, so that static field has to be set before
 * the button is tapped.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

/**
 * Bottom-bar recent button: shows page 1; the page change restyles the screen.
 */
class RecentButtonListener implements View.OnClickListener {
    final Starting_Activity activity;

    RecentButtonListener(Starting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Starting_Activity.viewPager.setCurrentItem(1);
    }
}
