/*
 * Entry point of the reminder flow for the contact shown in the toolbar title. The key
 * "<title>SetReminder_status" in the "settings" preferences decides the path: with no reminder
 * stored it opens a date picker; with one stored it offers edit or remove. Both dialog listeners
 * share one editor and end with the key set to false.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

class ReminderClickListener implements View.OnClickListener {
    final ContactDetailFragment fragment;

    ReminderClickListener(ContactDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Preferences are read again on each click, so a status written by the edit or remove
        // listener is seen straight away.
        fragment.settings = fragment.getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
        final boolean reminderSet = fragment.settings.getBoolean(fragment.collapsingToolbar.getTitle().toString() + "SetReminder_status", false);
        if (!reminderSet) {
            // The pickers start at the present moment. currentTime is the lower bound that both
            // the date step and the time step check against.
            final Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            final Date currentTime = calendar.getTime();

            // hour and minute are passed along so the later time picker can open at the present
            // time.
            DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getActivity(), new ReminderDateSetListener(this, currentTime, hour, minute), year, month, day);
            datePickerDialog.show();

        } else {
            final SharedPreferences.Editor editor = fragment.settings.edit();

            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle("Remove Or Edit Reminder?")
                    .setMessage("Do you want to Edit or Remove your Reminder Time?")
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton(R.string.edit_reminder, new EditReminderListener(this, editor))
                    .setNegativeButton(R.string.remove_reminder, new RemoveReminderListener(this, editor))
                    .show();
        }
    }
}
