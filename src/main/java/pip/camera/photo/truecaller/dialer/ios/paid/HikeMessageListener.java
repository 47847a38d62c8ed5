/*
 * Messages the contact's first phone number through Hike; phoneNumbers must hold at least one
 * entry.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

import pip.camera.photo.truecaller.dialer.ios.paid.share.MessagingActivity;

class HikeMessageListener implements View.OnClickListener {
    final ContactDetailFragment fragment;

    HikeMessageListener(ContactDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new MessagingActivity(fragment.getActivity()).messageViaHike(fragment.phoneNumbers.get(0).toString());
    }
}
