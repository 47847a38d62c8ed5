/*
 * On click, builds a MessagingActivity around the detail screen and calls one of its calling
 * methods with the stored number field.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import pip.camera.photo.truecaller.dialer.ios.paid.share.MessagingActivity;

class DialNumberListener implements View.OnClickListener {

    final CalllogDetailActivity activity;

    DialNumberListener(CalllogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new MessagingActivity(activity).callViaWhatsapp(activity.number);
    }
}
