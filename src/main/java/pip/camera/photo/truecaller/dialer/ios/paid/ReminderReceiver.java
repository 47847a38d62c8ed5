/*
 * Copies the two contact extras from the alarm broadcast into a new Reminder_popup intent and
 * starts it.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the "Open_Reminder" alarm that a contact's reminder sets, and opens Reminder_popup for
 * that contact.
 */
public class ReminderReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent popup = new Intent(context, Reminder_popup.class);
        // A receiver's context is not an activity, so starting an activity from it needs a new
        // task.
        popup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        popup.putExtra("Contact_Name", intent.getStringExtra("Contact_Name"));
        popup.putExtra("Contact_Number", intent.getStringExtra("Contact_Number"));
        context.startActivity(popup);
    }
}
