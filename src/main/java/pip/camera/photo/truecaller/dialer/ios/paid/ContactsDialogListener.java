/*
 * Handles the answer to the delete-contact confirmation.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.DialogInterface;
import android.content.Intent;

import pip.camera.photo.truecaller.dialer.ios.paid.share.ContactUtils;

/**
 * A yes answer deletes the contact and returns to the contacts screen, and a no answer only closes
 * the dialog.
 */
class ContactsDialogListener implements DialogInterface.OnClickListener {
    final ContactDetailFragment fragment;

    ContactsDialogListener(ContactDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive and negative button codes are handled; any other code leaves the
        // dialog open.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // Uses the fragment's first phone number and the deleteName that
                // DeleteContactListener stored before it showed the dialog.
                ContactUtils.deleteContact(fragment.getActivity(), fragment.phoneNumbers.get(0), fragment.deleteName);

                // The extra GoTo=GoToContacts is read by Starting_Activity and opens its contacts
                // screen.
                Intent intent = new Intent(fragment.getActivity(), Starting_Activity.class);
                intent.putExtra("GoTo", "GoToContacts");
                fragment.startActivity(intent);

                // Shortcut Remover
                fragment.removeShortcut("" + fragment.collapsingToolbar.getTitle().toString().trim());
                dialog.dismiss();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }
}
