package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class RealCallerIdCloseListener implements View.OnClickListener {

    final Real_Caller_Id realCallerId;

    RealCallerIdCloseListener(Real_Caller_Id realCallerId) {
        this.realCallerId = realCallerId;
    }

    @Override
    public void onClick(View view) {
        // Closes the screen, then sets the hold and myslideoutright animations for its exit.
        realCallerId.finish();
        realCallerId.overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
    }
}
