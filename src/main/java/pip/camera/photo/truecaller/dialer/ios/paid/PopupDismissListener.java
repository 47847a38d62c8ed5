/*
 * Click handler that PopupCancelListener inherits unchanged: it starts the down animation on the
 * fragment's popupLayout and then dismisses the dialog.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Dialog;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * A tap on the clear sheet's backdrop over the all-calls list: the panel slides down and the sheet
 * closes.
 */
class PopupDismissListener implements View.OnClickListener {
    /**
     * Held only to reach popupLayout and the activity that loads the animation.
     */
    final RecentCallsFragment fragment;
    final Dialog dialog;

    PopupDismissListener(RecentCallsFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.popupLayout.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.down));
        dialog.dismiss();
    }
}
