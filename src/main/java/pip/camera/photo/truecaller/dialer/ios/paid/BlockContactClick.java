/*
 * Toggles the blocked state of every number of the shown contact, using the button's current label
 * as the state: a label equal to the themed block_con text means the contact isn't blocked yet.
 * Each number is stored as a boolean key in the settings preferences after
 * PhoneNumberUtils.stripSeparators, so 12-34 56 becomes the key 123456. A contact with no numbers
 * only gets a toast.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.Toast;

class BlockContactClick implements View.OnClickListener {
    final ContactDetailFragment fragment;

    BlockContactClick(ContactDetailFragment contactDetailFragment) {
        fragment = contactDetailFragment;
    }

    @Override
    public void onClick(View view) {
        int index = 0;
        if (fragment.phoneNumbers.size() != 0) {
            if (fragment.blockContactText.getText().toString().equals(fragment.themeManager.getString("block_con", fragment.resources))) {
                fragment.blockContactText.setText(fragment.themeManager.getString("unblock_con", fragment.resources));
                fragment.settings = fragment.getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);

                SharedPreferences.Editor prefEditor = fragment.settings.edit();

                // Writes one key per entry in phoneNumbers; numbers that are equal after stripping
                // end up as the same key.
                while (fragment.phoneNumbers.size() > index) {
                    prefEditor.putBoolean(PhoneNumberUtils.stripSeparators(fragment.phoneNumbers.get(index)), true);
                    index++;
                }
                // commit writes synchronously, so the keys are stored before doNothing runs.
                prefEditor.commit();
                fragment.doNothing();
            } else {
                fragment.blockContactText.setText(fragment.themeManager.getString("block_con", fragment.resources));
                fragment.settings = fragment.getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);

                SharedPreferences.Editor prefEditor = fragment.settings.edit();

                // Unblocking stores false under each key rather than removing it.
                while (fragment.phoneNumbers.size() > index) {
                    prefEditor.putBoolean(PhoneNumberUtils.stripSeparators(fragment.phoneNumbers.get(index)), false);
                    index++;
                }
                prefEditor.commit();
                fragment.doNothing();
            }
        } else {
            Toast.makeText(fragment.getActivity(), "Enter Number first to Block!", Toast.LENGTH_SHORT).show();

        }
    }
}
