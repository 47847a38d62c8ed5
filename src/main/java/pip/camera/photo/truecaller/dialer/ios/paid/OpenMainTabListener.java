/*
 * Click handler that moves the static Starting_Activity.viewPager to page index 2, then finishes
 * the outgoing caller screen with a left-slide transition; the pager must already be set.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class OpenMainTabListener implements View.OnClickListener {
    final OutgoingCallerScreen screen;

    OpenMainTabListener(OutgoingCallerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {


        Starting_Activity.viewPager.setCurrentItem(2);
        screen.finish();
        screen.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

    }
}
