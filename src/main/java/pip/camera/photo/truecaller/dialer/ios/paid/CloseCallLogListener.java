/*
 * Finishes the call-log detail screen and replaces the default exit transition with the hold and
 * myslideoutright animations, which takes effect because it is called right after finish.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class CloseCallLogListener implements View.OnClickListener {

    final CalllogDetailActivity activity;

    CloseCallLogListener(CalllogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
        activity.overridePendingTransition(R.anim.hold, R.anim.myslideoutright);

    }
}
