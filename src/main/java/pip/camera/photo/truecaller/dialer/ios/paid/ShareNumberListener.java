/*
 * On click, builds a MessagingActivity around the detail screen and calls one of its messaging
 * methods with the stored number field.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import pip.camera.photo.truecaller.dialer.ios.paid.share.MessagingActivity;

class ShareNumberListener implements View.OnClickListener {

    final CalllogDetailActivity activity;

    ShareNumberListener(CalllogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new MessagingActivity(activity).messageViaHike(activity.number);
    }
}
