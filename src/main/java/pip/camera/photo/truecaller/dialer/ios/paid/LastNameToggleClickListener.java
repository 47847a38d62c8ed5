/*
 * Toggles the display-by-last-name setting: it flips displayByLastNameEnabled, stores the new
 * value under "display_by_lastname", and swaps the displayContactsButton image.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;

class LastNameToggleClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    LastNameToggleClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The branches pair opposite to the full-screen toggle: clearing the flag calls onPrepare
        // and onFinish and shows "button_on", while setting it calls only onFinish and shows
        // "button_off".
        if(this.fragment.displayByLastNameEnabled) {
            this.fragment.onPrepare();
            this.fragment.onFinish();
            this.fragment.displayByLastNameEnabled = false;
            SharedPreferences.Editor editor = this.fragment.preferences.edit();
            editor.putBoolean("display_by_lastname", this.fragment.displayByLastNameEnabled);
            // commit writes the preference synchronously, before the image is updated.
            editor.commit();
            this.fragment.displayContactsButton.setImageDrawable(this.fragment.themeHelper.getDrawable("button_on", this.fragment.resources));
        }
        else {
            this.fragment.onFinish();
            this.fragment.displayByLastNameEnabled = true;
            SharedPreferences.Editor editor = this.fragment.preferences.edit();
            editor.putBoolean("display_by_lastname", this.fragment.displayByLastNameEnabled);
            editor.commit();
            this.fragment.displayContactsButton.setImageDrawable(this.fragment.themeHelper.getDrawable("button_off", this.fragment.resources));
        }
    }
}
