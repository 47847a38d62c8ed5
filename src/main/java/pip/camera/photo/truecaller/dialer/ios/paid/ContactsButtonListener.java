/*
 * Click handler that moves the activity's shared static view pager to the contacts page.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

/**
 * Bottom-bar contacts button: shows page 2; the page change restyles the screen.
 */
class ContactsButtonListener implements View.OnClickListener {
    final Starting_Activity activity;

    ContactsButtonListener(Starting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any page-change listener on the pager then restyles the bar.
        Starting_Activity.viewPager.setCurrentItem(2);
    }
}
