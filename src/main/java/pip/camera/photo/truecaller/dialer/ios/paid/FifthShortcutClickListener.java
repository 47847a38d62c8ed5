/*
 * Click handler for the fifth shortcut slot: it closes the popup, then passes the fifth icon's
 * current tag and the captured number to the fragment's openApp.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class FifthShortcutClickListener implements View.OnClickListener {

    final CallLogLongClickListener parent;
    final String number;

    FifthShortcutClickListener(CallLogLongClickListener parent, String number)
    {
        this.parent = parent;
        this.number = number;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.popupWindow.dismiss();
        parent.fragment.openApp(parent.fragment.app5Icon.getTag().toString(), number);
    }
}
