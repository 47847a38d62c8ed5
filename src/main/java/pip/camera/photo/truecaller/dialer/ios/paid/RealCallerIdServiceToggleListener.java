/*
 * Flips the realIdServiceEnabled flag held by Real_Caller_Id, saves it under real_id_service in
 * that screen's preferences, and swaps the toggle button's image for the themed button_on or
 * button_off drawable.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class RealCallerIdServiceToggleListener implements View.OnClickListener {

    final Real_Caller_Id realCallerId;

    RealCallerIdServiceToggleListener(Real_Caller_Id realCallerId) {
        this.realCallerId = realCallerId;
    }

    @Override
    public void onClick(View v) {
        // Turning the service on also writes false to offonincoming and offoncallreceived; turning
        // it off leaves those two keys unchanged.
        if (realCallerId.realIdServiceEnabled == false) {
            realCallerId.realIdServiceEnabled = true;
            SharedPreferences.Editor editor = realCallerId.preferences.edit();
            editor.putBoolean("real_id_service", realCallerId.realIdServiceEnabled);
            editor.putBoolean("offonincoming", false);
            editor.putBoolean("offoncallreceived", false);
            // commit writes synchronously, so the new flag is stored before the button image
            // changes.
            editor.commit();
            realCallerId.serviceToggleButton.setImageDrawable(realCallerId.themeHelper.getDrawable("button_on", realCallerId.currentTheme));
        } else {
            realCallerId.realIdServiceEnabled = false;
            SharedPreferences.Editor editor = realCallerId.preferences.edit();
            editor.putBoolean("real_id_service", realCallerId.realIdServiceEnabled);
            editor.commit();
            realCallerId.serviceToggleButton.setImageDrawable(realCallerId.themeHelper.getDrawable("button_off", realCallerId.currentTheme));
        }
    }
}
