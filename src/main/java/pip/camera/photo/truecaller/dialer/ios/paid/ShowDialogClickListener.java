/*
 * Shows the activity's imageSourceDialog on each click; the listener keeps no state and only calls
 * show.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
    final AddNewContactActivity activity;

    ShowDialogClickListener(AddNewContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.imageSourceDialog.show();
    }
}
