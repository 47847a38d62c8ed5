package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

/**
 * Calls the shown number, the same action as ReloadCallLogListener.
 */
class ReloadDetailListener implements View.OnClickListener {

    final CalllogDetailActivity activity;

    ReloadDetailListener(CalllogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialNumber();
    }
}
