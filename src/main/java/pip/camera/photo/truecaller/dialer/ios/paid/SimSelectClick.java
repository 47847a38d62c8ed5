/*
 * Starts the call intent built by CallClick once a row of the SIM chooser is picked. The row
 * index, 0 for SIM 1 or 1 for SIM 2, becomes the phone account slot and the value of both slot
 * extras.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

class SimSelectClick implements android.content.DialogInterface.OnClickListener {

    final CallClick call;
	final Intent intent;

	SimSelectClick(CallClick call, Intent intent) {
        this.call = call;
		this.intent = intent;
	}
    @SuppressLint("NewApi")
	@Override
	public void onClick(DialogInterface dialog, int item) {
		new PhoneAccountHelper().attachPhoneAccount(intent, item);
		intent.putExtra("com.android.phone.extra.slot", item);
		intent.putExtra("simSlot", item);
		call.dialer.startActivity(intent);
	}
}
