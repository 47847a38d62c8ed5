package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

/**
 * Sends a WhatsApp message to the number as displayed, trimmed of surrounding whitespace.
 */
class SearchNumberListener implements View.OnClickListener {

    final CalllogDetailActivity activity;

    SearchNumberListener(CalllogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendWhatsAppMessage(
                activity.numberView.getText().toString().trim());
    }
}
