/*
 * Turns the index of the tapped snooze row into minutes, stores them in the reminder popup's
 * snoozeMinutes, and then calls scheduleSnooze. The popup is reached through the
 * ReminderSnoozeClickListener that built the dialog.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.DialogInterface;

class SnoozeTimeSelectListener implements DialogInterface.OnClickListener {

    final ReminderSnoozeClickListener snoozeListener;

    SnoozeTimeSelectListener(ReminderSnoozeClickListener snoozeListener) {
        this.snoozeListener = snoozeListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Indices 0 to 4 map to 5, 10, 15, 30 and 60 minutes; tapping the fourth row gives which
        // 3, so snoozeMinutes becomes 30.
        switch (which) {
            case 0:
                snoozeListener.reminderPopup.snoozeMinutes = 5;
                snoozeListener.reminderPopup.scheduleSnooze();
                return;
            case 1:
                snoozeListener.reminderPopup.snoozeMinutes = 10;
                snoozeListener.reminderPopup.scheduleSnooze();
                return;
            case 2:
                snoozeListener.reminderPopup.snoozeMinutes = 15;
                snoozeListener.reminderPopup.scheduleSnooze();
                return;
            case 3:
                snoozeListener.reminderPopup.snoozeMinutes = 30;
                snoozeListener.reminderPopup.scheduleSnooze();
                return;
            case 4:
                snoozeListener.reminderPopup.snoozeMinutes = 60;
                snoozeListener.reminderPopup.scheduleSnooze();
                return;
            // Any other index leaves snoozeMinutes unchanged and schedules nothing.
            default:
                return;
        }
    }
}
