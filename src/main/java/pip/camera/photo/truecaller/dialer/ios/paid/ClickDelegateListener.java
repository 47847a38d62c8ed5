/*
 * Lets a second view start the reminder flow by clicking the fragment's reminderText for it.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ClickDelegateListener implements View.OnClickListener {
    final ContactDetailFragment fragment;

    ClickDelegateListener(ContactDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The click runs whatever listener reminderText has, so both views stay in step.
        fragment.reminderText.performClick();
    }
}
