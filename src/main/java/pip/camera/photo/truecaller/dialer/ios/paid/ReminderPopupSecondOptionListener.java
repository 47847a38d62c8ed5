/*
 * On a tap, closes the reminder popup and calls openApp with the second option view's tag as text.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ReminderPopupSecondOptionListener implements View.OnClickListener {

    final Reminder_popup reminderPopup;

    ReminderPopupSecondOptionListener(Reminder_popup reminderPopup) {
        this.reminderPopup = reminderPopup;
    }

    @Override
    public void onClick(View view) {
        // finish only requests the close, so openApp still runs on this popup afterwards.
        reminderPopup.finish();
        reminderPopup.openApp(reminderPopup.secondOption.getTag().toString(), reminderPopup.number);
    }
}
