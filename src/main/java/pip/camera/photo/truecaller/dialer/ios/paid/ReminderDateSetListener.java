/*
 * Second step of setting a reminder: it stores the picked date on the fragment and rejects dates
 * in the past. For an accepted date it opens the time picker.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;

/**
 * currentTime is the moment the flow began, and hour and minute seed the time picker.
 */
class ReminderDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ReminderClickListener owner;
    final Date currentTime;
    final int hour;
    final int minute;

    ReminderDateSetListener(ReminderClickListener reminderClickListener, Date currentTime, int hour, int minute) {
        this.owner = reminderClickListener;
        this.currentTime = currentTime;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month arrives zero-based from DatePicker and is stored as is; Calendar.MONTH uses
        // the same numbering.
        owner.fragment.reminderYear = year;
        owner.fragment.reminderMonth = month;
        owner.fragment.reminderDay = dayOfMonth;
        // A fresh calendar keeps the current time of day. Picking today still passes the check,
        // because that time is not before currentTime.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, owner.fragment.reminderYear);
        calendar.set(Calendar.MONTH, owner.fragment.reminderMonth);
        calendar.set(Calendar.DAY_OF_MONTH, owner.fragment.reminderDay);
        Date chosenDate = calendar.getTime();
        // For example, if the flow began at 10:30 on the 5th, picking the 4th gives the 4th at
        // 10:30 or later. That is before currentTime, so only a toast appears.
        if (chosenDate.before(currentTime)) {
            Toast.makeText(owner.fragment.getActivity(), "Reminder Can't Set in Past!", Toast.LENGTH_SHORT).show();
        } else {
            // The same calendar goes on, so the time step only overwrites the hour and minute of
            // the chosen day.
            TimePickerDialog timePickerDialog = new TimePickerDialog(owner.fragment.getActivity(), new ReminderTimeSetListener(this, calendar), hour, minute, false);
            timePickerDialog.show();
        }
    }
}
