/*
 * Toggles hidden caller ID for every number of the shown contact, reading the current state from
 * the label: text equal to the themed hide_c_id string means the numbers aren't hidden yet. Flags
 * go to the hidecallerid preferences, keyed by each number after stripSeparators. An empty number
 * list only shows a toast.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.Toast;

class HideCallerIdClick implements View.OnClickListener {
    final ContactDetailFragment fragment;

    HideCallerIdClick(ContactDetailFragment contactDetailFragment) {
        fragment = contactDetailFragment;
    }

    @Override
    public void onClick(View view) {
        int count = 0;
        if (fragment.phoneNumbers.size() != 0) {
            if (fragment.hideContactText.getText().toString().equals(fragment.themeManager.getString("hide_c_id", fragment.resources))) {
                fragment.hideContactText.setText(fragment.themeManager.getString("unhide_c_id", fragment.resources));
                fragment.settings = fragment.getActivity().getSharedPreferences("hidecallerid", Context.MODE_PRIVATE);

                SharedPreferences.Editor prefEditor = fragment.settings.edit();

                // One boolean per phoneNumbers entry; numbers that differ only in separators share
                // a key.
                while (fragment.phoneNumbers.size() > count) {
                    prefEditor.putBoolean(PhoneNumberUtils.stripSeparators(fragment.phoneNumbers.get(count)), true);
                    count++;
                }
                // Synchronous commit, so the flags are on disk before doNothing runs.
                prefEditor.commit();
                fragment.doNothing();
            } else {
                fragment.hideContactText.setText(fragment.themeManager.getString("hide_c_id", fragment.resources));
                fragment.settings = fragment.getActivity().getSharedPreferences("hidecallerid", Context.MODE_PRIVATE);

                SharedPreferences.Editor prefEditor = fragment.settings.edit();

                // Unhiding writes false instead of deleting the key, so the key stays present.
                while (fragment.phoneNumbers.size() > count) {
                    prefEditor.putBoolean(PhoneNumberUtils.stripSeparators(fragment.phoneNumbers.get(count)), false);
                    count++;
                }
                prefEditor.commit();
                fragment.doNothing();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "Enter Number first to Hide!", Toast.LENGTH_SHORT).show();

        }
    }
}
