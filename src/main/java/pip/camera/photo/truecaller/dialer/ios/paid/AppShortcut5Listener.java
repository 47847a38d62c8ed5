/*
 * Handles a tap on the fifth app slot of the popup. It closes the popup, then hands that slot's
 * tagged app name and the number to openSpeedDialApp.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class AppShortcut5Listener implements View.OnClickListener {
    final LongPressPopupListener owner;
    final String number;

    AppShortcut5Listener(LongPressPopupListener owner, String number) {
        this.owner = owner;
        this.number = number;
    }
    @Override
    public void onClick(View v) {
        owner.owner.owner.popupWindow.dismiss();
        // The tag comes from either the default set or the app_pos4 setting.
        owner.owner.owner.openSpeedDialApp(owner.owner.owner.app5Icon.getTag()
                .toString(), number);
    }
}
