/*
 * Handles a tap on the "always ask" option of the dual-SIM setup screen and makes it the only
 * selected choice among always-ask, SIM 1 and SIM 2. All three flags are written to the activity's
 * preferences in one commit, and all three radio images are redrawn, in the same way as
 * Sim1Listener and Sim2Listener.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class AlwaysAskListener implements View.OnClickListener {
    final DualSimSetupActivity activity;

    AlwaysAskListener(DualSimSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A tap on the option that is already selected changes nothing, so the preferences are not
        // rewritten.
        if (!activity.alwaysAsk) {
            activity.alwaysAsk = true;
            activity.sim1Selected = false;
            activity.sim2Selected = false;
            SharedPreferences.Editor editor = activity.preferences.edit();
            editor.putBoolean("offonalwaysask", activity.alwaysAsk);
            editor.putBoolean("offonsim1", activity.sim1Selected);
            editor.putBoolean("offonsim2", activity.sim2Selected);
            // commit() writes to storage synchronously, before the radio images change.
            editor.commit();
            activity.alwaysAskRadio.setImageDrawable(activity.themeManager.getDrawable("radiobtnon", activity.themeResources));
            activity.sim1Radio.setImageDrawable(activity.themeManager.getDrawable("radiobtnoff", activity.themeResources));
            activity.sim2Radio.setImageDrawable(activity.themeManager.getDrawable("radiobtnoff", activity.themeResources));
        }
    }
}
