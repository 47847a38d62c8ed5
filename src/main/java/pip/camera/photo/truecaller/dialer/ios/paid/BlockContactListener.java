/*
 * Toggles a per-number boolean in the "settings" preferences file from the call-log detail screen.
 * The text on blockContactView picks the direction and is flipped to match.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.PhoneNumberUtils;
import android.view.View;

class BlockContactListener implements View.OnClickListener {

    final CalllogDetailActivity activity;

    BlockContactListener(CalllogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Only a label equal to the theme's block_con string writes true and flips the label to
        // unblock_con. Any other label, including one matching neither string, takes the else
        // branch and writes false. The key is the shown number with separators stripped, e.g. "555
        // 123-4567" becomes "5551234567".
        if (activity.blockContactView.getText().toString().equals(activity.themeManager.getString("block_con", activity.resources))) {
            activity.blockContactView.setText(activity.themeManager.getString("unblock_con", activity.resources));

            activity.prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putBoolean(PhoneNumberUtils.stripSeparators(String.valueOf(activity.numberView.getText())), true);
            // commit writes synchronously, so the flag is stored before onClick returns.
            editor.commit();
        } else {
            activity.blockContactView.setText(activity.themeManager.getString("block_con", activity.resources));

            activity.prefs = activity.getSharedPreferences("settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putBoolean(PhoneNumberUtils.stripSeparators(String.valueOf(activity.numberView.getText())), false);
            editor.commit();
        }
    }
}
