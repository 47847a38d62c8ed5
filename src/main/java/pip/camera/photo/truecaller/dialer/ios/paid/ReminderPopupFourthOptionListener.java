/*
 * On a tap, closes the reminder popup and calls openApp with the fourth option view's tag and the
 * popup's number.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ReminderPopupFourthOptionListener implements View.OnClickListener {

    final Reminder_popup reminderPopup;

    ReminderPopupFourthOptionListener(Reminder_popup reminderPopup) {
        this.reminderPopup = reminderPopup;
    }

    @Override
    public void onClick(View view) {
        // The close is only requested here; openApp still runs on the same popup.
        reminderPopup.finish();
        reminderPopup.openApp(reminderPopup.fourthOption.getTag().toString(), reminderPopup.number);
    }
}
