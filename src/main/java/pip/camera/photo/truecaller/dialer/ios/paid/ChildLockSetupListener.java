/*
 * Opens the Childlock screen with setpass "null" only when ChildLock_password is absent or holds
 * the "empty" default. When a password is saved, the click does nothing.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;

class ChildLockSetupListener implements View.OnClickListener{
    final Lockdetail activity;

    ChildLockSetupListener(Lockdetail activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        String password = activity.preferences.getString("ChildLock_password", "empty");

        if (password.equals("empty"))
        {
            Intent intent = new Intent(activity, Childlock.class);
            intent.putExtra("setpass", "null");
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.hold, android.R.anim.fade_out);

        }

    }
}
