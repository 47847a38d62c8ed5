package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

/**
 * Calls the shown number, the same action as ReloadDetailListener.
 */
class ReloadCallLogListener implements View.OnClickListener {

    final CalllogDetailActivity activity;

    ReloadCallLogListener(CalllogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialNumber();
    }
}
