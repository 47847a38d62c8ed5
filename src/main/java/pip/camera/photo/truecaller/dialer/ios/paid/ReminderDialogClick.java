/*
 * Runs when a number is chosen in the reminder dialog. It sets a one-shot wake-up alarm at
 * reminderTime that fires the stored broadcast intent. It then records the reminder in preferences
 * under keys built from the contact name in the toolbar title, and switches the fragment's
 * reminder views to show the time.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class ReminderDialogClick implements DialogInterface.OnClickListener {
    final ContactDetailFragment fragment;
    final Intent intent;
    final long reminderTime;
    final SharedPreferences.Editor editor;

    ReminderDialogClick(ContactDetailFragment contactDetailFragment, Intent broadcast, long reminderMilliseconds, SharedPreferences.Editor edit) {
        fragment = contactDetailFragment;
        intent = broadcast;
        reminderTime = reminderMilliseconds;
        editor = edit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PendingIntent setReminderIntent;
        AlarmManager manager;
        String time;
        // which is the chosen index into numberList, as listed. That number travels on the reminder
        // broadcast.
        intent.putExtra("Contact_Number", "" + fragment.numberList.get(which));

        // The contact's name is the request code, so AlarmManager replaces only this contact's
        // alarm, and FLAG_UPDATE_CURRENT carries the number picked now.
        setReminderIntent = PendingIntent.getBroadcast(
                fragment.getActivity(),
                fragment.collapsingToolbar.getTitle().toString().hashCode(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        manager = (AlarmManager) fragment.getActivity().
                getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP reads reminderTime as wall-clock epoch milliseconds and wakes the device when
        // the alarm fires.
        manager.set(AlarmManager.RTC_WAKEUP, reminderTime, setReminderIntent);

        time = fragment.formatReminderTime(reminderTime);
        // Keys are the title plus a suffix, so a title X gives XSetReminder_status and
        // XSetReminder.
        editor.putBoolean(fragment.collapsingToolbar.getTitle().toString() + "SetReminder_status", true);
        editor.putString(fragment.collapsingToolbar.getTitle().toString() + "SetReminder", time);
        editor.commit();

        fragment.reminderTimeText.setVisibility(View.VISIBLE);
        // The label switches to the themed reset_rem text, and the formatted time appears next to
        // it.
        fragment.reminderText.setText(fragment.themeManager.getString("reset_rem", fragment.resources));
        fragment.reminderTimeText.setText("" + time);


    }
}
