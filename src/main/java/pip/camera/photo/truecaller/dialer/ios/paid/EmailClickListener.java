/*
 * Click handler on a contact detail screen that starts a new email to one address fixed when the
 * handler was built.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class EmailClickListener implements View.OnClickListener {
    final ContactDetailFragment fragment;
    final String email;

    EmailClickListener(ContactDetailFragment contactDetailFragment, String contactEmail) {
        fragment = contactDetailFragment;
        email = contactEmail;
    }

    @Override
    public void onClick(View view) {
        // mailto: opens a new message to the address in an email app; the toast appears when
        // no app handles it.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        // resolveActivity returns null when no installed activity accepts the intent. Checking
        // first avoids the ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(fragment.getActivity().
                getPackageManager()) != null) {
            fragment.getActivity().startActivity(intent);
        } else {
            Toast.makeText(fragment.getActivity(),
                    "No Application Available on device to perform this Action",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
