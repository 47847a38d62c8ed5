package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

import pip.camera.photo.truecaller.dialer.ios.paid.share.MessagingActivity;

class ProviderClick implements View.OnClickListener {
    final ContactDetailFragment fragment;
    final String address;

    ProviderClick(ContactDetailFragment contactDetailFragment, String contactnumber) {
        fragment = contactDetailFragment;
        address = contactnumber;
    }

    @Override
    public void onClick(View view) {
        // The field named address holds a contact number, and the SMS conversation opens for that
        // number.
        MessagingActivity messagingActivity = new MessagingActivity(fragment.getActivity());
        messagingActivity.openSmsConversation(address);
    }
}
