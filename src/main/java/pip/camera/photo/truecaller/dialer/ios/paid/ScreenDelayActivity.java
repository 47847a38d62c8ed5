/*
 * onCreate loads both delays and setupDelay binds each one to a seek bar and a value label; saving
 * is left to DelaySeekBarListener, which gets the key and the label. The outgoing fallback is 600
 * ms and the incoming one 200 ms from Android M on, 500 ms before it. From Android N on the note
 * shows a different text.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Edits how long, in ms, the call screens wait before they show: "outgoingdelay" and
 * "incomingdelay" in "settings", with the first-run values DialpadFragment writes as defaults.
 */
public class ScreenDelayActivity extends Activity {

    SharedPreferences preferences;
    ThemeManager themeManager;
    Resources themeResources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_delay);
        themeManager = new ThemeManager(this);
        themeResources = themeManager.getThemeResources();
        preferences = getSharedPreferences("settings", Context.MODE_PRIVATE);

        int outgoingDelay = preferences.getInt("outgoingdelay", 600);
        // Example: on an API 23 device with nothing saved, the incoming bar starts at 200.
        int incomingDelay = preferences.getInt("incomingdelay", Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? 200 : 500);
        setupDelay(R.id.outgoing_delay_bar, R.id.outgoing_delay_value, "outgoingdelay", outgoingDelay);
        setupDelay(R.id.incoming_delay_bar, R.id.incoming_delay_value, "incomingdelay", incomingDelay);

        ((TextView) findViewById(R.id.out_delay_text)).setTextColor(themeManager.getColor("in_out_screen_text", themeResources));
        ((TextView) findViewById(R.id.in_delay_text)).setTextColor(themeManager.getColor("in_out_screen_text", themeResources));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((TextView) findViewById(R.id.delay_note)).setText(R.string.note_for_delay_for_7);
        }
        findViewById(R.id.screen_delay_close).setOnClickListener(new SlideOutCloseListener(this));
    }

    void setupDelay(int barId, int valueId, String key, int delay) {
        SeekBar bar = (SeekBar) findViewById(barId);
        TextView value = (TextView) findViewById(valueId);
        // The bar's progress is the delay in ms; a value above the bar's max is clamped to it.
        bar.setProgress(delay);
        value.setText(delay + " ms");
        // The listener is attached after setProgress, so setting the starting value does not reach
        // it.
        bar.setOnSeekBarChangeListener(new DelaySeekBarListener(this, key, value));
    }
}
