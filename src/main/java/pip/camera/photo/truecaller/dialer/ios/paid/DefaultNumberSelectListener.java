/*
 * Handles a pick in the default-number chooser. If the remember checkbox was ticked, the chosen
 * number is saved as the contact's default under "default_number" plus the ID; then the number is
 * called.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class DefaultNumberSelectListener implements DialogInterface.OnClickListener {
    final CallNumberListener owner;
    final String contactId;
    final CharSequence[] numbers;

    DefaultNumberSelectListener(CallNumberListener owner, String contactId, CharSequence[] numbers) {
        this.owner = owner;
        this.contactId = contactId;
        this.numbers = numbers;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (owner.owner.owner.rememberChoice == true) {
            SharedPreferences.Editor editor = owner.owner.owner.sharedPrefs
                    .edit();
            editor.putString("default_number" + contactId, ""
                    + numbers[which]);
            // commit writes synchronously, so the row's next tap already finds the saved default
            // and skips the chooser.
            editor.commit();
        }
        owner.owner.owner.callNumber("" + numbers[which]);
    }
}
