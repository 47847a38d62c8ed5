/*
 * Shows the first-run layout and gives its one button a FirstScreenDismissListener, which receives
 * this activity and can use its preferences.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * First-run introduction; Starting_Activity opens it while "first_screen" is true and its button
 * closes it for good.
 */
public class Getting_start extends Activity {
    /**
     * The "preferences" store, opened before the listener is attached so the listener can use it.
     */
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getting_start);
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        findViewById(R.id.getting_start_button).setOnClickListener(new FirstScreenDismissListener(this));
    }
}
