/*
 * Flips the activity's vibrateEnabled flag on each click, saves the new value under the "vibrate"
 * preference, and shows the matching themed on or off button image.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class VibrateToggleListener implements View.OnClickListener{
    final Lockdetail activity;

    VibrateToggleListener(Lockdetail activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {

        // The preference is written with commit, which is synchronous, before the image changes,
        // so the stored value is already in place when the click returns.
        if (activity.vibrateEnabled==false) {
            activity.vibrateEnabled = true;
            SharedPreferences.Editor edit = activity.preferences.edit();
            edit.putBoolean("vibrate", true);
            edit.commit();
            activity.vibrateButton.setImageDrawable(activity.themeManager.getDrawable("button_on", activity.themeResources) );

        }
        else
        {
            activity.vibrateEnabled = false;
            SharedPreferences.Editor edit = activity.preferences.edit();
            edit.putBoolean("vibrate", false);
            edit.commit();
            activity.vibrateButton.setImageDrawable(activity.themeManager.getDrawable("button_off", activity.themeResources) );
        }

    }
}
