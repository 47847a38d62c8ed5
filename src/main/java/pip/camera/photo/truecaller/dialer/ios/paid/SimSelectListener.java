/*
 * Finishes a call intent once a SIM is chosen. The chosen list index goes to PhoneAccountHelper
 * and into two slot extras, then the owning fragment starts the intent.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.DialogInterface;
import android.content.Intent;

class SimSelectListener implements DialogInterface.OnClickListener {
    final android.support.v4.app.Fragment owner;
    final Intent intent;

    SimSelectListener(android.support.v4.app.Fragment owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        PhoneAccountHelper helper = new PhoneAccountHelper();
        helper.attachPhoneAccount(intent, which);
        // Index 0 is the first entry listed in the dialog.
        intent.putExtra("com.android.phone.extra.slot", which);
        intent.putExtra("simSlot", which);
        owner.startActivity(intent);
    }

}
