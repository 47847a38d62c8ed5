/*
 * Handles a tap on the SIM 2 option of the dual-SIM setup screen. It makes SIM 2 the only selected
 * choice and clears always-ask and SIM 1. All three flags are written to preferences in one commit
 * and all three radio images are redrawn, in the same way as AlwaysAskListener and Sim1Listener.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class Sim2Listener implements View.OnClickListener {
    final DualSimSetupActivity activity;

    Sim2Listener(DualSimSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tapping SIM 2 while it is already chosen leaves the preferences and the images
        // untouched.
        if (!activity.sim2Selected) {
            activity.sim2Selected = true;
            activity.alwaysAsk = false;
            activity.sim1Selected = false;
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putBoolean("offonsim2", activity.sim2Selected);
            editor.putBoolean("offonalwaysask", activity.alwaysAsk);
            editor.putBoolean("offonsim1", activity.sim1Selected);
            editor.commit();
            activity.sim2Radio.setImageDrawable(activity.themeManager.getDrawable("radiobtnon", activity.themeResources));
            activity.alwaysAskRadio.setImageDrawable(activity.themeManager.getDrawable("radiobtnoff", activity.themeResources));
            activity.sim1Radio.setImageDrawable(activity.themeManager.getDrawable("radiobtnoff", activity.themeResources));
        }
    }
}
