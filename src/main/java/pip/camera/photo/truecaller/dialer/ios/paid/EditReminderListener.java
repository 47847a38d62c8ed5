/*
 * Positive answer of the edit-or-remove reminder dialog: it clears the reminder, then starts
 * choosing a new one.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

/**
 * The editor comes from ReminderClickListener's settings, so its writes reach the same preferences
 * file that is checked on the next click.
 */
class EditReminderListener implements DialogInterface.OnClickListener {
    final ReminderClickListener owner;
    final SharedPreferences.Editor editor;

    EditReminderListener(ReminderClickListener reminderClickListener, SharedPreferences.Editor editor) {
        this.owner = reminderClickListener;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removing Reminder
        editor.putBoolean(owner.fragment.collapsingToolbar.getTitle().toString() + "SetReminder_status", false);
        // commit writes synchronously, so the false status is already stored when the click below
        // reads it.
        editor.commit();
        // The alarm goes too: the contact's name as request code and the action give setReminder's
        // PendingIntent.
        ((AlarmManager) owner.fragment.getActivity().getSystemService(Context.ALARM_SERVICE))
                .cancel(PendingIntent.getBroadcast(owner.fragment.getActivity(),
                        owner.fragment.collapsingToolbar.getTitle().toString().hashCode(), new Intent("Open_Reminder"), 0));
        // Resets the label to the themed "set_rem" text and hides the time line, as removal does.
        owner.fragment.reminderText.setText(owner.fragment.themeManager.getString("set_rem", owner.fragment.resources));
        owner.fragment.reminderTimeText.setVisibility(View.GONE);
        // This click on reminderText is what separates edit from remove: with the status now
        // false, it starts the date and time flow again.
        owner.fragment.reminderText.performClick();
    }
}
