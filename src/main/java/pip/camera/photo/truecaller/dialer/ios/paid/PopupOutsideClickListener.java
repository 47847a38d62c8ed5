/*
 * Same click behaviour as PopupDismissListener but bound to CallLogFragment;
 * PopupGalleryClickListener extends it and calls this onClick to close the sheet after clearing.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Dialog;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * A tap on the clear sheet's backdrop over the missed-calls list: the panel slides down and the
 * sheet closes.
 */
class PopupOutsideClickListener implements View.OnClickListener {
    /**
     * Gives access to popupLayout here, and to the adapter and buttons in the subclass.
     */
    final CallLogFragment fragment;
    final Dialog dialog;

    PopupOutsideClickListener(CallLogFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        fragment.popupLayout.startAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.down));
        dialog.dismiss();
    }
}
