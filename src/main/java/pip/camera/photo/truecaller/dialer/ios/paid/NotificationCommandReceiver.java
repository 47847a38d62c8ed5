/*
 * Reacts to broadcasts carrying a "command" extra on behalf of the notification service.
 * "clearall" cancels the service's tracked notification and sends a "read_notification" broadcast.
 * "remove_own_notification" zeroes the missed-call counter in memory and in preferences, then
 * cancels notification 9999. "read_notification" marks missed calls as read in the call log. The
 * three checks are independent, but the strings differ, so an intent matches at most one.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.CallLog;
import android.provider.CallLog.Calls;
import android.util.Log;

class NotificationCommandReceiver extends BroadcastReceiver {
	final NotificationService service;

	NotificationCommandReceiver(NotificationService notificationService) {
		service = notificationService;
	}

	public void onReceive(Context context, Intent intent) {
		// The intent must carry a "command" extra: getStringExtra returns null otherwise, and
		// calling equals on null throws.
		if (intent.getStringExtra("command").equals("clearall"))
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				Log.d("_!Key", " = " + this.service.notificationKey);
				this.service.cancelNotification(this.service.notificationKey);
				// Sends a second broadcast that asks for the read_notification step.
				Intent readIntent = new Intent(
						"pip.camera.photo.truecaller.dialer.ios.paid.NOTIFICATION_LISTENER_SERVICE_EXAMPLE");
				readIntent.putExtra("command", "read_notification");
				this.service.sendBroadcast(readIntent);
			} else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
					&& (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)) {
				this.service.cancelNotification(this.service.packageName,
						this.service.tag, 1);
				Intent readIntent = new Intent(
						"pip.camera.photo.truecaller.dialer.ios.paid.NOTIFICATION_LISTENER_SERVICE_EXAMPLE");
				readIntent.putExtra("command", "read_notification");
				this.service.sendBroadcast(readIntent);
			}
		if (intent.getStringExtra("command").equals(
				"remove_own_notification")) {
			// The counter is reset in three places: the static field, the "number_missed_call"
			// preference, and the posted notification 9999. commit() writes the preference
			// synchronously.
			NotificationService.missedCallCount = 0;
			this.service.missedCallPrefs = this.service
					.getApplicationContext().getSharedPreferences(
							"missedcall_counter", Context.MODE_PRIVATE);
			this.service.missedCallEditor = this.service.missedCallPrefs
					.edit();
			this.service.missedCallEditor.putInt("number_missed_call", 0)
					.commit();
			this.service.notificationManager
					.cancel(9999);
		}
		
		if (intent.getStringExtra("command").equals(
				"read_notification")) {
			// Clears NEW and, from ICE_CREAM_SANDWICH, also sets IS_READ, only for missed-type
			// rows that still have NEW = 1.
			ContentValues values = new ContentValues();
			values.put(Calls.NEW, 0);
			if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.ICE_CREAM_SANDWICH)
				values.put(Calls.IS_READ, 1);
			// The resulting filter is "new = 1 AND type = ?", with MISSED_TYPE bound as the
			// argument.
			StringBuilder where = new StringBuilder();
			where.append(Calls.NEW);
			where.append(" = 1 AND ");
			where.append(Calls.TYPE);
			where.append(" = ?");
			this.service.getContentResolver().update(CallLog.Calls.CONTENT_URI, values,
					where.toString(), new String[]{Integer.toString(Calls.MISSED_TYPE)});
			
			ContentValues values2 = new ContentValues();
			values2.put(Calls.IS_READ,true);
			context.getContentResolver().update(CallLog.Calls.CONTENT_URI, values2,
					where.toString(), new String[]{Integer.toString(Calls.MISSED_TYPE)});
			
			// This last update marks every missed-type row as read whatever its NEW value, and it
			// is the only update whose failure is caught.
			Uri uri = Calls.CONTENT_URI;
			ContentValues values4 = new ContentValues();
			values4.put(Calls.IS_READ,true);
			try {
				this.service.getContentResolver().update(uri, values4, "type=?", new String[]{Integer.toString(Calls.MISSED_TYPE)});
				
			} catch(Exception e) {
				e.printStackTrace();
			}
			}
	}
}
