/*
 * Shows a dialog that lists the contact's numbers, so that a messaging button can act on the
 * number the user picks.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.AlertDialog;
import android.view.View;

class NumberPickerClickListener implements View.OnClickListener {
    /**
     * The dialog items come from this array, and NumberActionListener reads the picked entry back
     * from it by index.
     */
    final CharSequence[] numbers;
    final ContactDetailFragment fragment;

    NumberPickerClickListener(ContactDetailFragment fragment, CharSequence[] numbers) {
        this.fragment = fragment;
        this.numbers = numbers;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("Select Number");
        // Passes the clicked view along, so the picked number is sent to the app that matches that
        // view's id.
        builder.setItems(numbers, new NumberActionListener(this, view));
        AlertDialog alert = builder.show();
        alert.show();
    }
}
