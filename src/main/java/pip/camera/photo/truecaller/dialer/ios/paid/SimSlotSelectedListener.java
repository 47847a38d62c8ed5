/*
 * Starts a prepared call intent after a SIM is picked in a dialog. The picked index is handed to
 * PhoneAccountHelper.attachPhoneAccount and also stored under two slot extras before the intent is
 * started from the detail screen.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.DialogInterface;
import android.content.Intent;

class SimSlotSelectedListener implements DialogInterface.OnClickListener {
    final CalllogDetailActivity activity;
    final Intent intent;

    SimSlotSelectedListener(CalllogDetailActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    public void onClick(DialogInterface dialog, int which) {

        PhoneAccountHelper helper = new PhoneAccountHelper();
        helper.attachPhoneAccount(intent,
                which);

        // For a list item, which is its position, e.g. 0 for the first entry. The same value goes
        // into both extras.
        intent.putExtra("com.android.phone.extra.slot", which);

        intent.putExtra("simSlot", which);
        activity.startActivity(intent);

    }

}
