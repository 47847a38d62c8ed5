/*
 * Passes the bound contact number to messageViaWhatsapp on each click, creating a new
 * MessagingActivity helper around the fragment's host activity every time.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

import pip.camera.photo.truecaller.dialer.ios.paid.share.MessagingActivity;

class SendActionClick implements View.OnClickListener {
    final ContactDetailFragment fragment;
    final String number;

    SendActionClick(ContactDetailFragment contactDetailFragment, String contactNumber) {
        fragment = contactDetailFragment;
        number = contactNumber;
    }

    @Override
    public void onClick(View view) {
        MessagingActivity messagingActivity = new MessagingActivity(fragment.getActivity());
        messagingActivity.messageViaWhatsapp(number);

    }
}
