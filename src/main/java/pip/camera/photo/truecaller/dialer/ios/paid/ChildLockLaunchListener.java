package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;

class ChildLockLaunchListener implements View.OnClickListener{
    final Lockdetail activity;

    ChildLockLaunchListener(Lockdetail activity) {
        this.activity = activity;
    }

    /**
     * Always opens Childlock with the same extra as setup, whether or not a password is stored.
     */
    public void onClick(View v) {

        Intent i2 = new Intent(activity,
                Childlock.class);
        i2.putExtra("setpass", "null");

        activity.startActivity(i2);
        activity.overridePendingTransition(R.anim.hold, android.R.anim.fade_out);

    }
}
