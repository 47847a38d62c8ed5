/*
 * On click, builds a MessagingActivity around the detail screen and calls one of its messaging
 * methods with the stored number field, not the displayed text.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import pip.camera.photo.truecaller.dialer.ios.paid.share.MessagingActivity;

class CopyNumberListener implements View.OnClickListener {

    final CalllogDetailActivity activity;

    CopyNumberListener(CalllogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new MessagingActivity(activity).messageViaSkype(activity.number);
    }
}
