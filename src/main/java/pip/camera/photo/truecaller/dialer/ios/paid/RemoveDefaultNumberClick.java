/*
 * Clears the default-number setting for one number by writing the marker string empty under
 * default_number plus the number, so the number 123 uses the key default_number123. It then hides
 * the default label and its separator, and a toast confirms the change.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class RemoveDefaultNumberClick implements View.OnClickListener {
    final ContactDetailFragment fragment;
    final SharedPreferences preferences;
    final String number;

    RemoveDefaultNumberClick(ContactDetailFragment contactDetailFragment, SharedPreferences defaultNumberPrefs, String contactNumber) {
        fragment = contactDetailFragment;
        preferences = defaultNumberPrefs;
        number = contactNumber;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("default_number" + number, "empty");
        // commit stores the marker synchronously before the views are hidden.
        editor.commit();
        fragment.defaultNumberSeparator.setVisibility(View.GONE);
        fragment.setDefaultText.setVisibility(View.GONE);

        Toast.makeText(fragment.getActivity(),
                "Default number removed",
                Toast.LENGTH_SHORT).show();

    }
}
