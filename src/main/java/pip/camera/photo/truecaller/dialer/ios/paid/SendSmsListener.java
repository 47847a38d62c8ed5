/*
 * Opens a composer for the stored number through ACTION_SENDTO on an sms: URI, then applies the
 * myslideleft and hold transition.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SendSmsListener implements View.OnClickListener {

    final CalllogDetailActivity activity;

    SendSmsListener(CalllogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The number is appended as is, e.g. 5551234567 gives "sms:5551234567"; characters with
        // meaning in a URI are not encoded.
        Uri uri = Uri.parse("sms:" + activity.number);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        activity.startActivity(intent);

        activity.overridePendingTransition(R.anim.myslideleft, R.anim.hold);
    }
}
