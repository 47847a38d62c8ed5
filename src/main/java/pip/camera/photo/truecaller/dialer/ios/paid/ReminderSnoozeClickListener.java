/*
 * Snooze button handler. It stops the ringtone and shows a centred list dialog of five snooze
 * lengths. The choice is handled by SnoozeTimeSelectListener, which reaches reminderPopup again
 * through this listener's field.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.AlertDialog;
import android.media.Ringtone;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

class ReminderSnoozeClickListener implements View.OnClickListener {

    final Reminder_popup reminderPopup;
    final Ringtone ringtone;

    ReminderSnoozeClickListener(Reminder_popup reminderPopup, Ringtone ringtone) {
        this.reminderPopup = reminderPopup;
        this.ringtone = ringtone;
    }

    @Override
    public void onClick(View view) {
        // Stopped first, so the sound ends before the chooser appears.
        ringtone.stop();
        // The row order must match the switch in SnoozeTimeSelectListener: index 2 here is "15
        // Minutes", and that switch sets 15 for it.
        CharSequence[] items = new CharSequence[]{"5 Minutes", "10 Minutes", "15 Minutes", "30 Minutes", "60 Minutes"};
        AlertDialog.Builder builder = new AlertDialog.Builder(reminderPopup, android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle("Select Snooze Time");
        builder.setItems(items, new SnoozeTimeSelectListener(this));
        AlertDialog alert = builder.show();
        Window window = alert.getWindow();
        // Layout and gravity are set after show so the window exists.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        alert.show();
    }
}
