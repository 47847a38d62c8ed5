/*
 * Toggles the full-screen setting in the settings fragment: it flips fullScreenIdEnabled, writes
 * the new value to preferences under "offonfullscreenid", and swaps the button image to match.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class FullscreenToggleClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    FullscreenToggleClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Turning the setting on calls onPrepare and then onFinish, while turning it off calls
        // only onFinish; in both branches these calls run before the flag changes.
        if(!this.fragment.fullScreenIdEnabled) {
            this.fragment.onPrepare();
            this.fragment.onFinish();
            this.fragment.fullScreenIdEnabled = true;
            SharedPreferences.Editor editor = this.fragment.preferences.edit();
            editor.putBoolean("offonfullscreenid", this.fragment.fullScreenIdEnabled);
            // commit writes synchronously, so the stored value already matches the flag when the
            // button image is changed.
            editor.commit();
            this.fragment.fullScreenIdButton.setImageDrawable(this.fragment.themeHelper.getDrawable("button_on", this.fragment.resources));
        }
        else {
            this.fragment.onFinish();
            this.fragment.fullScreenIdEnabled = false;
            SharedPreferences.Editor editor = this.fragment.preferences.edit();
            editor.putBoolean("offonfullscreenid", this.fragment.fullScreenIdEnabled);
            editor.commit();
            this.fragment.fullScreenIdButton.setImageDrawable(this.fragment.themeHelper.getDrawable("button_off", this.fragment.resources));
        }
    }
}
