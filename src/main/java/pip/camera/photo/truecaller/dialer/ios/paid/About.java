/*
 * Shows the about screen: the single activity inflates its layout and wires the privacy-policy row
 * and the close button to their listeners, passing itself to each.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.os.Bundle;

/**
 * About the app: version and description, and the row that opens the privacy policy.
 */
public class About extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        findViewById(R.id.privacy_policy_row).setOnClickListener(new OpenPrivacyPolicyListener(this));
        findViewById(R.id.about_close).setOnClickListener(new SlideOutCloseListener(this));
    }
}
