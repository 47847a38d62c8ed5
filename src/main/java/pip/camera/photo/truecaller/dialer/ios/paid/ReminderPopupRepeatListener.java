/*
 * Closes the reminder popup and passes the popup's stored number to its callNumber.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ReminderPopupRepeatListener implements View.OnClickListener {

    final Reminder_popup reminderPopup;

    ReminderPopupRepeatListener(Reminder_popup reminderPopup) {
        this.reminderPopup = reminderPopup;
    }

    @Override
    public void onClick(View view) {
        // finish does not end this method, so callNumber still runs.
        reminderPopup.finish();
        reminderPopup.callNumber(reminderPopup.number);
    }
}
