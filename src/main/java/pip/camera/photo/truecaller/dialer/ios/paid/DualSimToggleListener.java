/*
 * Toggles the dual-SIM feature each time its switch on the setup screen is tapped. The new state
 * is written under "offondualsimservice", and the switch image swaps between "button_on" and
 * "button_off". Both branches do both steps, so the stored flag and the picture always change
 * together.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class DualSimToggleListener implements View.OnClickListener {
    final DualSimSetupActivity activity;

    DualSimToggleListener(DualSimSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tap flips the flag, and commit() stores it synchronously before the image changes.
        if (!activity.dualSimEnabled) {
            // Turning on dual sim feature...
            activity.dualSimEnabled = true;
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putBoolean("offondualsimservice", activity.dualSimEnabled);
            editor.commit();
            activity.dualSimSwitch.setImageDrawable(activity.themeManager.getDrawable("button_on", activity.themeResources));
        } else {
            // Turning off dual sim feature...
            activity.dualSimEnabled = false;
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putBoolean("offondualsimservice", activity.dualSimEnabled);
            editor.commit();
            activity.dualSimSwitch.setImageDrawable(activity.themeManager.getDrawable("button_off", activity.themeResources));
        }
    }
}
