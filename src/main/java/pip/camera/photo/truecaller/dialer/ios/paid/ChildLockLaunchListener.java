/*
 * Opens the Childlock screen from Lockdetail on every click, passing "null" as the setpass extra,
 * with a hold animation for the new screen and a fade-out for the old one.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;

class ChildLockLaunchListener implements View.OnClickListener{
    final Lockdetail activity;

    ChildLockLaunchListener(Lockdetail activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        Intent intent = new Intent(activity,
                Childlock.class);
        intent.putExtra("setpass", "null");

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.hold, android.R.anim.fade_out);

    }
}
