/*
 * Passes the trimmed toolbar title to the fragment's addShortcut when clicked.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class SkypeCallListener implements View.OnClickListener {
    final ContactDetailFragment fragment;

    SkypeCallListener(ContactDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The title is trimmed, so it matches the name that removeShortcut is given when the
        // contact is deleted.
        String shortcutName = "";
        shortcutName = "" + fragment.collapsingToolbar.getTitle().toString().trim();
        fragment.addShortcut(shortcutName);
    }
}
