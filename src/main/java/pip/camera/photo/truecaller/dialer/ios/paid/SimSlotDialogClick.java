/*
 * Places a call after a SIM is picked in a dialog. The chosen index which is attached to the call
 * intent through PhoneAccountHelper and also stored as two slot extras, then the fragment starts
 * the intent.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.DialogInterface;
import android.content.Intent;

class SimSlotDialogClick implements DialogInterface.OnClickListener {
    final ContactDetailFragment fragment;
    final Intent intent;

    SimSlotDialogClick(ContactDetailFragment contactDetailFragment, Intent callIntent) {
        fragment = contactDetailFragment;
        intent = callIntent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PhoneAccountHelper phoneAccountHelper = new PhoneAccountHelper();
        phoneAccountHelper.attachPhoneAccount(intent, which);
        intent.putExtra("com.android.phone.extra.slot", which);
        intent.putExtra("simSlot", which);
        fragment.startActivity(intent);
    }
}
