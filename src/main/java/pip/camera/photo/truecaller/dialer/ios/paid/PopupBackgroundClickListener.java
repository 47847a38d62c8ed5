/*
 * Dismisses the popup window reached through three owner links from the LongPressPopupListener, on
 * any tap of the background.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

/**
 * A tap on the favourites popup's background closes the popup.
 */
class PopupBackgroundClickListener implements View.OnClickListener {
    final LongPressPopupListener owner;

    PopupBackgroundClickListener(LongPressPopupListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.owner.popupWindow.dismiss();
    }
}
