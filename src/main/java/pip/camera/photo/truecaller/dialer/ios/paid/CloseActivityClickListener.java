/*
 * Closes the add-contact form when clicked: it clears the form through resetForm, finishes the
 * activity, and then sets the exit animation so it applies to the closing screen.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final AddNewContactActivity activity;

    CloseActivityClickListener(AddNewContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.resetForm();
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.hold, R.anim.bottom_popup_dialog_exit);
    }
}
