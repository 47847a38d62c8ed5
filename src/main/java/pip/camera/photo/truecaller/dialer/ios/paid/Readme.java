/*
 * Inflates the read-me layout and hands its close view to ReadmeCloseListener with this activity;
 * nothing else runs.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the read-me text.
 */
public class Readme extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.readme);
        findViewById(R.id.readme_close).setOnClickListener(new ReadmeCloseListener(this));
    }
}
