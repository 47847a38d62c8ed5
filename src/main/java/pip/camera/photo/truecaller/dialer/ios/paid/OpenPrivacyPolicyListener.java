/*
 * Opens Privacy_policy from the About screen and plays myslideleft for the entering screen while
 * About keeps the hold animation.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;

class OpenPrivacyPolicyListener implements View.OnClickListener {
    final About about;

    OpenPrivacyPolicyListener(About about) {
        this.about = about;
    }

    @Override
    public void onClick(View v) {
        about.startActivity(new Intent(about, Privacy_policy.class));
        about.overridePendingTransition(R.anim.myslideleft, R.anim.hold);
    }
}
