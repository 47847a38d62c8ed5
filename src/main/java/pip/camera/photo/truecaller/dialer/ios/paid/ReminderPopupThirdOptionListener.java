/*
 * On a tap, closes the reminder popup and calls openApp with the third option view's tag and the
 * popup's number.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ReminderPopupThirdOptionListener implements View.OnClickListener {

    final Reminder_popup reminderPopup;

    ReminderPopupThirdOptionListener(Reminder_popup reminderPopup) {
        this.reminderPopup = reminderPopup;
    }

    @Override
    public void onClick(View view) {
        // finish does not end this method, so openApp still runs on the same popup.
        reminderPopup.finish();
        reminderPopup.openApp(reminderPopup.thirdOption.getTag().toString(), reminderPopup.number);
    }
}
