/*
 * On a tap, asks the reminder popup to finish, then stops the Ringtone instance given to the
 * constructor, so the sound ends along with the screen.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.media.Ringtone;
import android.view.View;

class ReminderRingtoneStopListener implements View.OnClickListener {

    final Reminder_popup reminderPopup;
    final Ringtone ringtone;

    ReminderRingtoneStopListener(Reminder_popup reminderPopup, Ringtone ringtone) {
        this.reminderPopup = reminderPopup;
        this.ringtone = ringtone;
    }

    @Override
    public void onClick(View view) {
        reminderPopup.finish();
        ringtone.stop();
    }
}
