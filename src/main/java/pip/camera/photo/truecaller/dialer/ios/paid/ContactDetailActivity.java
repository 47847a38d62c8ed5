/*
 * Activity with no layout of its own. On first creation it builds the contact detail fragment from
 * the intent's data Uri and adds it straight into the window's content view.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Hosts ContactDetailFragment for the contact Uri in the launching intent's data. The fragment
 * reads the intent's extras (backlabel, number, call details) itself.
 */
public class ContactDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            // android.R.id.content is the window's root content container, so no setContentView
            // call is needed to give the fragment a place to live.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, ContactDetailFragment.newInstance(getIntent().getData()))
                    .commit();
        }
    }
}
