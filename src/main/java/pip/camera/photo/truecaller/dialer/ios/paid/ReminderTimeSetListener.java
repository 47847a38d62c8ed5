/*
 * Last step of setting a reminder: it applies the picked time to the chosen day and calls
 * setReminder unless that moment is already past.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.TimePickerDialog;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Date;

class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final ReminderDateSetListener owner;
    final Calendar calendar;

    ReminderTimeSetListener(ReminderDateSetListener owner, Calendar calendar) {
        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        owner.owner.fragment.reminderHour = hour;
        owner.owner.fragment.reminderMinute = minute;
        // The minute comes from the fragment field just set, which equals the parameter; the
        // seconds stay those of the calendar's creation.
        calendar.set(Calendar.MINUTE, owner.owner.fragment.reminderMinute);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        Date chosenTime = calendar.getTime();
        // For example, if the flow began today at 10:30, picking 09:00 today is rejected, while
        // picking 11:00 calls setReminder.
        if (chosenTime.before(owner.currentTime)) {
            Toast.makeText(owner.owner.fragment.getActivity(), "Reminder Can't Set in Past!", Toast.LENGTH_SHORT).show();
        } else {

            // At this point the fragment's reminder year, month, day, hour and minute all hold the
            // chosen values.
            owner.owner.fragment.setReminder();
        }
    }
}
