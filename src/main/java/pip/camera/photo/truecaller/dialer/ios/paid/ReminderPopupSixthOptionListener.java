/*
 * On a tap, closes the reminder popup and hands the sixth option view's tag, as text, to openApp.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ReminderPopupSixthOptionListener implements View.OnClickListener {

    final Reminder_popup reminderPopup;

    ReminderPopupSixthOptionListener(Reminder_popup reminderPopup) {
        this.reminderPopup = reminderPopup;
    }

    @Override
    public void onClick(View view) {
        // The close is only requested here; the openApp call below still runs.
        reminderPopup.finish();
        reminderPopup.openApp(reminderPopup.sixthOption.getTag().toString(), reminderPopup.number);
    }
}
