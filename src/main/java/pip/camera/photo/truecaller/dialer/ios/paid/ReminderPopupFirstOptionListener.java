/*
 * On a tap, closes the reminder popup and hands the first option view's tag, as text, to openApp.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ReminderPopupFirstOptionListener implements View.OnClickListener {

    final Reminder_popup reminderPopup;

    ReminderPopupFirstOptionListener(Reminder_popup reminderPopup) {
        this.reminderPopup = reminderPopup;
    }

    @Override
    public void onClick(View view) {
        // finish does not end this method, so the openApp call below still runs.
        reminderPopup.finish();
        reminderPopup.openApp(reminderPopup.firstOption.getTag().toString(), reminderPopup.number);
    }
}
