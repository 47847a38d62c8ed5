/*
 * Handles Cancel in the add-contact popup by starting the slide-down animation on the activity's
 * popup layout. It then posts a CancelDialogTask 10 ms later, which only dismisses the dialog and
 * leaves the detail screen open.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class CancelDialogListener implements View.OnClickListener {
    final AddContactDialogListener parent;
    final Dialog dialog;

    CancelDialogListener(AddContactDialogListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        
        Animation slideDown = AnimationUtils.loadAnimation(
                parent.activity.getApplicationContext(),
                R.anim.down);
        parent.activity.popupLayout.startAnimation(slideDown);
       
        // The Handler uses the looper of the thread running onClick, so the dismiss also runs on
        // the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new CancelDialogTask(this), 10);

    }
}
