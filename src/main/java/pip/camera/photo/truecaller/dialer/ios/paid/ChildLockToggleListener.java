/*
 * Flips childLockEnabled on the Lockdetail activity on each click, stores the new value under
 * "childlock" with commit, and swaps the switch image between the themed button_on and button_off
 * drawables.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class ChildLockToggleListener implements View.OnClickListener {
    final Lockdetail activity;

    ChildLockToggleListener(Lockdetail activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {

        // Turning the lock on writes only the child lock key, so the stored vibrate value and its
        // button image are left as they were.
        if (activity.childLockEnabled==false) {
            activity.childLockEnabled = true;
            SharedPreferences.Editor edit = activity.preferences.edit();
            edit.putBoolean("childlock", activity.childLockEnabled);
            edit.commit();
            activity.childLockButton.setImageDrawable(activity.themeManager.getDrawable("button_on", activity.themeResources) );

        }
        else
        {
            activity.childLockEnabled = false;
            SharedPreferences.Editor edit = activity.preferences.edit();
            edit.putBoolean("childlock", activity.childLockEnabled);
            // Turning the child lock off also turns vibrate off
            edit.putBoolean("vibrate", false);
            edit.commit();
            activity.childLockButton.setImageDrawable(activity.themeManager.getDrawable("button_off", activity.themeResources) );

            // The vibrate switch image is reset here so it matches the vibrate value of false
            // written above.
            activity.vibrateButton.setImageDrawable(activity.themeManager.getDrawable("button_off", activity.themeResources) );

        }

    }
}
