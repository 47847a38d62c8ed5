/*
 * Toggles a per-number boolean in the "hidecallerid" preferences file from the call-log detail
 * screen. These flags are kept separate from the ones BlockContactListener writes to "settings",
 * and the label on hideContactView is flipped to match.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.PhoneNumberUtils;
import android.view.View;

class HideCallerIdListener implements View.OnClickListener {

    final CalllogDetailActivity activity;

    HideCallerIdListener(CalllogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The label decides the direction. The key comes from numberView as displayed, not from
        // activity.number.
        if (activity.hideContactView.getText().toString().equals(activity.themeManager.getString("hide_c_id", activity.resources))) {
            activity.hideContactView.setText(activity.themeManager.getString("unhide_c_id", activity.resources));

            // stripSeparators keys every formatting of one number alike, e.g. "555 123-4567" and
            // "5551234567" both become "5551234567".
            activity.prefs = activity.getSharedPreferences("hidecallerid", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putBoolean(PhoneNumberUtils.stripSeparators(String.valueOf(activity.numberView.getText())), true);
            // commit writes synchronously, so the flag is stored before onClick returns.
            editor.commit();
        } else {
            // Any label other than hide_c_id, including one matching neither theme string, lands
            // here and writes false.
            activity.hideContactView.setText(activity.themeManager.getString("hide_c_id", activity.resources));

            activity.prefs = activity.getSharedPreferences("hidecallerid", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putBoolean(PhoneNumberUtils.stripSeparators(String.valueOf(activity.numberView.getText())), false);
            editor.commit();
        }
    }
}
