/*
 * Starts contact deletion from the detail screen by asking for confirmation first.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

/**
 * The contact is deleted only later, by the dialog listener, and only if the user confirms. This
 * class only checks the input, records the target and shows the dialog.
 */
class DeleteContactListener implements View.OnClickListener {
    final ContactDetailFragment fragment;

    DeleteContactListener(ContactDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.doNothing();
        // A contact with no phone numbers cannot be deleted here; the user sees a toast instead.
        if (fragment.phoneNumbers.isEmpty()) {
            Toast.makeText(fragment.getActivity(), "Enter Name or Number to Delete", Toast.LENGTH_SHORT).show();
        } else {
            // Stores the first number and the trimmed title on the fragment, because the dialog's
            // listener reads them later.
            fragment.deleteNumber = fragment.phoneNumbers.get(0);
            fragment.deleteName = "" + fragment.collapsingToolbar.getTitle().toString().trim();
            // An empty number or an empty name shows no dialog at all.
            if (fragment.deleteNumber.equals("") || fragment.deleteName.equals("")) {
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                if (fragment.deleteName != "") {
                    builder.setMessage("Do you want to delete " + fragment.deleteName + " Contact ?");
                    // Both buttons go to the fragment's dialogClickListener, which tells them
                    // apart by the button code it receives.
                    builder.setPositiveButton("Yes", fragment.dialogClickListener);
                    builder.setNegativeButton("No", fragment.dialogClickListener);
                    builder.show();
                } else {
                    builder.setMessage("Do you want to delete " + fragment.contactNumber + " Contact ?");
                    builder.setPositiveButton("Yes", fragment.dialogClickListener);
                    builder.setNegativeButton("No", fragment.dialogClickListener);
                    builder.show();
                }
            }
        }
    }
}
