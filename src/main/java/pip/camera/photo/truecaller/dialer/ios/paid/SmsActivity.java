/*
 * Builds one EditText at runtime for each entry of the default array, fills it with the saved text
 * or the default, and keeps it in smsTexts, which SaveSmsTextsListener reads back by index. The
 * close view uses SlideOutCloseListener.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Edits the quick-reply texts that the incoming screen's reply menu offers: text i is stored in
 * "settings" as "sms" + i, and R.array.quick_reply_texts holds the defaults.
 */
public class SmsActivity extends Activity {

    SharedPreferences preferences;
    EditText[] smsTexts;
    ThemeManager themeManager;
    Resources themeResources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sms_activity);
        themeManager = new ThemeManager(this);
        themeResources = themeManager.getThemeResources();
        preferences = getSharedPreferences("settings", Context.MODE_PRIVATE);

        String[] defaults = getResources().getStringArray(R.array.quick_reply_texts);
        LinearLayout textList = (LinearLayout) findViewById(R.id.sms_texts);
        // The default array's length fixes how many texts exist; a saved "sms" key beyond that
        // count is not shown.
        smsTexts = new EditText[defaults.length];
        for (int i = 0; i < defaults.length; i++) {
            smsTexts[i] = new EditText(this);
            smsTexts[i].setHint(R.string.edit_sms_text);
            // Example: with no "sms1" saved, the second field shows the second default, and saving
            // writes that default back under "sms1".
            smsTexts[i].setText(preferences.getString("sms" + i, defaults[i]));
            textList.addView(smsTexts[i]);
        }

        TextView saveButton = (TextView) findViewById(R.id.sms_save);
        // Only the save button takes its colour from the theme; the created fields keep the
        // platform style.
        saveButton.setTextColor(themeManager.getColor("set_sms_button_text", themeResources));
        saveButton.setOnClickListener(new SaveSmsTextsListener(this));
        findViewById(R.id.sms_close).setOnClickListener(new SlideOutCloseListener(this));
    }
}
