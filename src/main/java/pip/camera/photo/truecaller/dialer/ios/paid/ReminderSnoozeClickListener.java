package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.AlertDialog;
import android.media.Ringtone;
import android.view.View;
import android.view.Window;

class ReminderSnoozeClickListener implements View.OnClickListener {

    final Reminder_popup reminderPopup;
    final Ringtone ringtone;

    ReminderSnoozeClickListener(Reminder_popup reminderPopup, Ringtone ringtone) {
        this.reminderPopup = reminderPopup;
        this.ringtone = ringtone;
    }

    @Override
    public void onClick(View view) {
        // The ringtone stops as soon as snooze is tapped. If the dialog is dismissed without a
        // choice, nothing is scheduled.
        ringtone.stop();
        // Index order matters: SnoozeTimeSelectListener maps positions 0 to 4 onto 5, 10, 15, 30
        // and 60 minutes.
        CharSequence[] items = new CharSequence[]{"5 Minutes", "10 Minutes", "15 Minutes", "30 Minutes", "60 Minutes"};
        AlertDialog.Builder b = new AlertDialog.Builder(reminderPopup, android.R.style.Theme_Material_Dialog_Alert);
        b.setTitle("Select Snooze Time");
        b.setItems(items, new SnoozeTimeSelectListener(this));
        AlertDialog alert = b.show();
        Window window = alert.getWindow();
        // Layout and gravity are set after show so the window exists. -2 is WRAP_CONTENT and 17 is
        // Gravity.CENTER.
        window.setLayout(-2, -2);
        window.setGravity(17);
        alert.show();
    }
}
