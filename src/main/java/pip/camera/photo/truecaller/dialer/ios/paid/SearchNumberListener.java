package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

/**
 * Searches the number as displayed, trimmed of surrounding whitespace.
 */
class SearchNumberListener implements View.OnClickListener {

    final CalllogDetailActivity activity;

    SearchNumberListener(CalllogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.searchNumber(
                activity.numberText.getText().toString().trim());
    }
}
