/*
 * Handles the add-to-existing-contact button by starting the slide-down animation on the
 * activity's popup layout. It then posts an AddToContactTask 10 ms later. That task dismisses the
 * dialog, opens the contacts editor and finishes the detail screen.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class AddToContactListener implements View.OnClickListener {
    final AddContactDialogListener parent;
    final Dialog dialog;

    AddToContactListener(AddContactDialogListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        Animation slideDown = AnimationUtils.loadAnimation(
                parent.activity.getApplicationContext(),
                R.anim.down);
        parent.activity.popupLayout.startAnimation(slideDown);

        // The Handler binds to the looper of the thread running onClick, the UI thread, so the
        // task's dismiss and startActivity run there.
        Handler handler = new Handler();
        handler.postDelayed(new AddToContactTask(this), 10);
    }
}
