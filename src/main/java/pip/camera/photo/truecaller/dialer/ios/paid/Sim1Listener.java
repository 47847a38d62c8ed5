/*
 * Handles a tap on the SIM 1 option of the dual-SIM setup screen. It makes SIM 1 the only selected
 * choice and clears always-ask and SIM 2. All three flags are written to preferences in one commit
 * and all three radio images are redrawn, in the same way as AlwaysAskListener and Sim2Listener.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class Sim1Listener implements View.OnClickListener {
    final DualSimSetupActivity activity;

    Sim1Listener(DualSimSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Tapping SIM 1 while it is already chosen leaves the preferences and the images
        // untouched.
        if (!activity.sim1Selected) {
            activity.sim1Selected = true;
            activity.alwaysAsk = false;
            activity.sim2Selected = false;
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putBoolean("offonsim1", activity.sim1Selected);
            editor.putBoolean("offonalwaysask", activity.alwaysAsk);
            editor.putBoolean("offonsim2", activity.sim2Selected);
            editor.commit();
            activity.sim1Radio.setImageDrawable(activity.themeManager.getDrawable("radiobtnon", activity.themeResources));
            activity.alwaysAskRadio.setImageDrawable(activity.themeManager.getDrawable("radiobtnoff", activity.themeResources));
            activity.sim2Radio.setImageDrawable(activity.themeManager.getDrawable("radiobtnoff", activity.themeResources));
        }
    }
}
