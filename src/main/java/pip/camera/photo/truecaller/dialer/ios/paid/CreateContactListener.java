/*
 * Handles the create-contact button by starting the slide-down animation on the activity's popup
 * layout. It then posts a CreateContactTask 10 ms later, which dismisses the dialog and opens the
 * new-contact screen.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class CreateContactListener implements View.OnClickListener {
    final AddContactDialogListener parent;
    final Dialog dialog;

    CreateContactListener(AddContactDialogListener parent, Dialog dialog) {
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
        handler.postDelayed(new CreateContactTask(this), 10);

    }
}
