/*
 * Reads the child-lock and vibrate flags once in onCreate and shows each as an on or off button
 * image from the current theme. The toggle listeners receive this activity, so they can reach the
 * flags, buttons, preferences and theme held in its fields. The set and reset passcode rows, and
 * close, are handled by their own listeners.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Child-lock settings: the lock and vibrate switches, and the rows that set or reset the
 * passcode in Childlock. Both flags live in the "settings" preferences.
 */
public class Lockdetail extends Activity {

    SharedPreferences preferences;
    boolean childLockEnabled;
    boolean vibrateEnabled;
    ImageView childLockButton, vibrateButton;
    ThemeManager themeManager;
    Resources themeResources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lockdetail);
        themeManager = new ThemeManager(this);
        themeResources = themeManager.getThemeResources();

        preferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Both flags default to off when the preferences have never been written.
        childLockEnabled = preferences.getBoolean("childlock", false);
        vibrateEnabled = preferences.getBoolean("vibrate", false);

        childLockButton = (ImageView) findViewById(R.id.childlock_button);
        // The image name, button_on or button_off, is looked up in the theme's resources, so a
        // theme that lacks either name affects only what is drawn.
        childLockButton.setImageDrawable(themeManager.getDrawable(childLockEnabled ? "button_on" : "button_off", themeResources));
        // The listener is given this activity, so any change it makes to childLockEnabled or the
        // button image can be read back here.
        childLockButton.setOnClickListener(new ChildLockToggleListener(this));

        vibrateButton = (ImageView) findViewById(R.id.vibrate_button);
        vibrateButton.setImageDrawable(themeManager.getDrawable(vibrateEnabled ? "button_on" : "button_off", themeResources));
        vibrateButton.setOnClickListener(new VibrateToggleListener(this));

        // Setting and resetting the passcode have separate listeners.
        findViewById(R.id.set_passcode).setOnClickListener(new ChildLockSetupListener(this));
        findViewById(R.id.reset_passcode).setOnClickListener(new ChildLockLaunchListener(this));
        findViewById(R.id.lockdetail_close).setOnClickListener(new CloseClickListener(this));
    }
}
