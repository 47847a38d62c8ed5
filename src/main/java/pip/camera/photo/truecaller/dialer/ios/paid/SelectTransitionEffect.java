/*
 * The saved index selects the radio button at that child position, so the group's children must be
 * radio buttons in the stored order; TransitionEffectChangeListener handles each new pick.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Picks the main pager's page transition: stores "transition_effect" in "settings" as the
 * position of the chosen option, 0 default, then fade in, depth, zoom out and book (the order
 * StartingPageTransformer reads).
 */
public class SelectTransitionEffect extends Activity {

    SharedPreferences preferences;
    RadioGroup effectGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_transition_effect);
        preferences = getSharedPreferences("settings", Context.MODE_PRIVATE);

        effectGroup = (RadioGroup) findViewById(R.id.effect_group);
        ((RadioButton) effectGroup.getChildAt(preferences.getInt("transition_effect", 0))).setChecked(true);
        // Attached after the saved choice is restored, so restoring it does not fire the listener.
        effectGroup.setOnCheckedChangeListener(new TransitionEffectChangeListener(this));
        findViewById(R.id.transition_effect_close).setOnClickListener(new SlideOutCloseListener(this));
    }
}
