/*
 * Filters posted notifications down to those from the listed phone and dialer packages that are
 * not ongoing, and treats each one as a missed call. Every match increments a static counter,
 * stores it in preferences, and reposts one app notification under the fixed id 9999, so the count
 * grows on a single entry instead of stacking new ones. A broadcast receiver is registered for the
 * service's lifetime for its commands.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.Arrays;
import java.util.List;

/**
 * Watches the phone's missed-call notification once notification access is granted. Each one
 * counts towards the missed-call badge ("missedcall_counter"/"number_missed_call") and replaces
 * the app's own notification (id 9999), which opens the call log. NotificationCommandReceiver
 * takes its commands.
 */
public class NotificationService extends NotificationListenerService {

    /**
     * The dialer and telecom packages whose notifications are counted; notifications from any
     * other package are ignored.
     */
    static final List<String> MISSED_CALL_PACKAGES = Arrays.asList("com.android.phone",
            "com.android.server.telecom", "com.android.dialer", "com.google.android.dialer");

    /**
     * Static, so the count lives in process memory and each increment overwrites the stored
     * preference value.
     */
    static int missedCallCount;
    /**
     * Hold the key, package and tag of the latest counted notification, replaced on each match.
     */
    String notificationKey, packageName, tag;
    SharedPreferences missedCallPrefs;
    SharedPreferences.Editor missedCallEditor;
    NotificationManager notificationManager;
    NotificationCommandReceiver commandReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        commandReceiver = new NotificationCommandReceiver(this);
        // The action string matches only what NotificationCommandReceiver is registered for, and
        // onDestroy unregisters the same instance.
        registerReceiver(commandReceiver, new IntentFilter("pip.camera.photo.truecaller.dialer.ios.paid.NOTIFICATION_LISTENER_SERVICE_EXAMPLE"));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(commandReceiver);
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Ongoing notifications of these packages are calls in progress, not missed calls.
        if (!MISSED_CALL_PACKAGES.contains(sbn.getPackageName()) || sbn.isOngoing()) {
            return;
        }
        notificationKey = sbn.getKey();
        packageName = sbn.getPackageName();
        tag = sbn.getTag();

        missedCallCount++;
        missedCallPrefs = getApplicationContext().getSharedPreferences("missedcall_counter", Context.MODE_PRIVATE);
        missedCallEditor = missedCallPrefs.edit();
        // commit() writes synchronously, so the stored count is up to date before the notification
        // is posted.
        missedCallEditor.putInt("number_missed_call", missedCallCount).commit();

        Intent intent = new Intent(this, Starting_Activity.class);
        // The two extras tell Starting_Activity to open the recent-calls page; CLEAR_TOP brings an
        // existing instance forward instead of stacking a new one.
        intent.putExtra("OwnNotification", "GotoCallLog");
        intent.putExtra("GoTo", "GoToRecent");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(R.drawable.icon)
                .setTicker(getString(R.string.notification_missedCallTicker))
                .setContentTitle(getString(missedCallCount == 1 ? R.string.notification_missedCallTitle : R.string.notification_missedCallsTitle))
                .setContentText(getString(R.string.notification_missedCallsMsg))
                .setNumber(missedCallCount)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                .build();
        // Posting again under the same id replaces the earlier notification; auto-cancel removes
        // it when it is tapped.
        notificationManager.notify(9999, notification);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }
}
