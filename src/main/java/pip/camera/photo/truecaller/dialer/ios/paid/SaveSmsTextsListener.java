/*
 * Reads each EditText of SmsActivity in index order and stores its trimmed text under "sms" +
 * index, the keys SmsActivity loads from.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

/**
 * Saves the edited quick-reply texts in one commit.
 */
class SaveSmsTextsListener implements View.OnClickListener {
    final SmsActivity activity;

    SaveSmsTextsListener(SmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.preferences.edit();
        for (int i = 0; i < activity.smsTexts.length; i++) {
            editor.putString("sms" + i, activity.smsTexts[i].getText().toString().trim());
        }
        // One synchronous commit, so the toast appears only after all the texts are written.
        editor.commit();
        Toast.makeText(activity, R.string.sms_saved, Toast.LENGTH_SHORT).show();
    }
}
