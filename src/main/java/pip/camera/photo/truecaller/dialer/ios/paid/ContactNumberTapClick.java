/*
 * Dials a fixed number through ContactDetailFragment.callOneSim on each tap; the number is set at
 * construction, one listener per number view.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ContactNumberTapClick implements View.OnClickListener {
    final ContactDetailFragment fragment;
    final String number;

    ContactNumberTapClick(ContactDetailFragment contactDetailFragment, String contactNumber) {
        fragment = contactDetailFragment;
        number = contactNumber;
    }

    @Override
    public void onClick(View view) {
        fragment.callOneSim(number);
    }
}
