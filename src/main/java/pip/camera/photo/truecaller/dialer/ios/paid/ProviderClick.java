/*
 * Click handler tied to one contact number; each click wraps the fragment's host activity in a new
 * MessagingActivity helper.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

import pip.camera.photo.truecaller.dialer.ios.paid.share.MessagingActivity;

class ProviderClick implements View.OnClickListener {
    final ContactDetailFragment fragment;
    final String number;

    ProviderClick(ContactDetailFragment contactDetailFragment, String contactNumber) {
        fragment = contactDetailFragment;
        number = contactNumber;
    }

    @Override
    public void onClick(View view) {
        // The SMS conversation opens for the contact number given at construction.
        MessagingActivity messagingActivity = new MessagingActivity(fragment.getActivity());
        messagingActivity.openSmsConversation(number);
    }
}
