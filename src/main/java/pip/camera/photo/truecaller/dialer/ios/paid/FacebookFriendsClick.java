/*
 * Opens ListOfFacebookFriend for the shown contact and passes contactId as the contact_id extra,
 * but only when the fragment reports an available network. Otherwise a toast asks the user to
 * check the connection, and nothing is started.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class FacebookFriendsClick implements View.OnClickListener {
    final ContactDetailFragment fragment;

    FacebookFriendsClick(ContactDetailFragment contactDetailFragment) {
        fragment = contactDetailFragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isNetworkAvailable()) {
            Intent intent = new Intent(fragment.getActivity(), ListOfFacebookFriend.class);
            intent.putExtra("contact_id", fragment.contactId);
            fragment.getActivity().startActivity(intent);
        } else {
            Toast.makeText(fragment.getActivity(), "Oops! Please check internet connection.", Toast.LENGTH_SHORT).show();
        }
    }
}
