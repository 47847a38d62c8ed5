/*
 * Handles a choice in a SIM selection dialog. The chosen index goes onto the call intent through
 * PhoneAccountHelper and two slot extras, and the intent is then started from the popup's context.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.DialogInterface;
import android.content.Intent;

class ReminderSimSelectListener implements DialogInterface.OnClickListener {

    final Reminder_popup reminderPopup;
    final Intent intent;

    ReminderSimSelectListener(Reminder_popup reminderPopup, Intent intent) {
        this.reminderPopup = reminderPopup;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new PhoneAccountHelper().attachPhoneAccount(intent, which);
        // which is the zero-based row tapped in the dialog, written unchanged under both extra
        // keys.
        intent.putExtra("com.android.phone.extra.slot", which);
        intent.putExtra("simSlot", which);
        reminderPopup.context.startActivity(intent);
    }
}
