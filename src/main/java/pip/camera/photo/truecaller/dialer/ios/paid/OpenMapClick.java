/*
 * Shows the contact's address in a maps app by URI-encoding it into a geo query at coordinates
 * 0,0. For example, a b becomes geo:0,0?q=a%20b.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenMapClick implements View.OnClickListener {
    final ContactDetailFragment fragment;
    final String address;

    OpenMapClick(ContactDetailFragment contactDetailFragment, String contactAddress) {
        fragment = contactDetailFragment;
        address = contactAddress;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
        intent.setPackage("com.google.android.apps.maps");
        // setPackage limits the intent to one package, so when that package is missing,
        // resolveActivity returns null and a toast replaces the launch.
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
