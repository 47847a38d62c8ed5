/*
 * Reads four booleans from the "settings" preferences once at start and paints the switch and
 * three radio images from them with themed drawables. It then hands this activity to one click
 * listener per row, so the listeners can reach its preferences, state fields and image views. The
 * state fields and images are filled before the listeners are attached, so a listener never sees
 * them unset.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Dual SIM settings: the dual SIM switch and the default SIM choice (always ask, SIM 1 or SIM 2),
 * stored in "settings" where the call paths read them.
 */
public class DualSimSetupActivity extends Activity {

    /**
     * The "settings" store shared with the row listeners.
     */
    SharedPreferences preferences;
    /**
     * Copies of the stored flags taken in onCreate and not reread, so a change made elsewhere
     * while the screen is open is not shown.
     */
    boolean dualSimEnabled, alwaysAsk, sim1Selected, sim2Selected;
    /**
     * The images the listeners repaint when a choice changes.
     */
    ImageView dualSimSwitch, alwaysAskRadio, sim1Radio, sim2Radio;
    ThemeManager themeManager;
    /**
     * Theme resources that every drawable on this screen is looked up in by name.
     */
    Resources themeResources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dual_sim_setup);
        themeManager = new ThemeManager(this);
        themeResources = themeManager.getThemeResources();

        preferences = getSharedPreferences("settings", Context.MODE_PRIVATE);
        // With no stored values, every flag defaults to false, so on first run the switch shows
        // off and none of the three radios is on.
        dualSimEnabled = preferences.getBoolean("offondualsimservice", false);
        alwaysAsk = preferences.getBoolean("offonalwaysask", false);
        sim1Selected = preferences.getBoolean("offonsim1", false);
        sim2Selected = preferences.getBoolean("offonsim2", false);

        dualSimSwitch = (ImageView) findViewById(R.id.dual_sim_switch);
        alwaysAskRadio = (ImageView) findViewById(R.id.always_ask_radio);
        sim1Radio = (ImageView) findViewById(R.id.sim1_radio);
        sim2Radio = (ImageView) findViewById(R.id.sim2_radio);
        // Each image's drawable is picked by name from the theme's resources: an "on" variant when
        // its flag is true, an "off" one otherwise.
        dualSimSwitch.setImageDrawable(themeManager.getDrawable(dualSimEnabled ? "button_on" : "button_off", themeResources));
        alwaysAskRadio.setImageDrawable(themeManager.getDrawable(alwaysAsk ? "radiobtnon" : "radiobtnoff", themeResources));
        sim1Radio.setImageDrawable(themeManager.getDrawable(sim1Selected ? "radiobtnon" : "radiobtnoff", themeResources));
        sim2Radio.setImageDrawable(themeManager.getDrawable(sim2Selected ? "radiobtnon" : "radiobtnoff", themeResources));

        dualSimSwitch.setOnClickListener(new DualSimToggleListener(this));
        // The whole row, not just the radio image, takes the tap.
        findViewById(R.id.always_ask_row).setOnClickListener(new AlwaysAskListener(this));
        findViewById(R.id.sim1_row).setOnClickListener(new Sim1Listener(this));
        findViewById(R.id.sim2_row).setOnClickListener(new Sim2Listener(this));
        findViewById(R.id.dual_sim_close).setOnClickListener(new CloseActivityListener(this));
    }
}
