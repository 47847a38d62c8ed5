/*
 * Reads the saved switch state once in onCreate, shows the matching on or off drawable from the
 * current theme, and passes this activity to the toggle and close listeners, which can reach the
 * fields here.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * The Real Caller ID service switch ("real_id_service" in "settings"); turning it on turns the
 * incoming and call-received screens off.
 */
public class Real_Caller_Id extends Activity {

    SharedPreferences preferences;
    /**
     * The value read at creation; the toggle listener gets this activity and with it this field
     * and serviceToggleButton.
     */
    boolean realIdServiceEnabled;
    ImageView serviceToggleButton;
    ThemeManager themeHelper;
    Resources currentTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.real_caller_id);
        themeHelper = new ThemeManager(this);
        // Theme resources must be loaded before the drawable lookup below, which takes them as its
        // second argument.
        currentTheme = themeHelper.getThemeResources();

        preferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // A missing key means off, so a fresh install shows button_off.
        realIdServiceEnabled = preferences.getBoolean("real_id_service", false);

        serviceToggleButton = (ImageView) findViewById(R.id.real_id_service_button);
        serviceToggleButton.setImageDrawable(themeHelper.getDrawable(realIdServiceEnabled ? "button_on" : "button_off", currentTheme));
        serviceToggleButton.setOnClickListener(new RealCallerIdServiceToggleListener(this));
        findViewById(R.id.real_caller_id_close).setOnClickListener(new RealCallerIdCloseListener(this));
    }
}
