/*
 * Clears the child lock's passcode entry field, dropping every digit typed so far.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ClearPasswordClick implements View.OnClickListener {
    final Childlock activity;

    ClearPasswordClick(Childlock childlock) {
        activity = childlock;
    }

    @Override
    public void onClick(View view) {
        activity.passcodeInput.setText("");
    }
}
