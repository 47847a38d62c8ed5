/*
 * Marks the contact as a favourite, looked up by the trimmed toolbar title.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.Toast;

import pip.camera.photo.truecaller.dialer.ios.paid.share.ContactUtils;

class FavoriteListener implements View.OnClickListener {
    final ContactDetailFragment fragment;

    FavoriteListener(ContactDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.doNothing();
        String name = "";
        name = "" + fragment.collapsingToolbar.getTitle().toString().trim();
        // An empty title does nothing: no contact is starred and no toast is shown.
        if (name.equals("")) {
        } else {
            ContactUtils.starContact(fragment.getActivity(), name);
            Toast.makeText(fragment.getActivity(), "Favorite Saved!", Toast.LENGTH_SHORT).show();
        }
    }
}
