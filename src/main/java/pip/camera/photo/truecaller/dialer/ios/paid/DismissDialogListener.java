/*
 * Handles taps on the popup's outer RelativeLayout with the same slide-down animation and 10 ms
 * delayed dismiss as Cancel, via DismissDialogTask.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class DismissDialogListener implements View.OnClickListener {
    final AddContactDialogListener parent;
    final Dialog dialog;

    DismissDialogListener(AddContactDialogListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {

        Animation slideDown = AnimationUtils.loadAnimation(
                parent.activity.getApplicationContext(),
                R.anim.down);
        parent.activity.popupLayout.startAnimation(slideDown);

        Handler handler = new Handler();
        // The task is posted on a Handler bound to the current thread's looper, so dismiss runs on
        // the UI thread.
        handler.postDelayed(new DismissDialogTask(this), 10);

    }
}
