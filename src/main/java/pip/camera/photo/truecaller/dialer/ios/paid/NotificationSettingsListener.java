/*
 * Opens the system notification-listener access screen when the prompt shown by
 * CallTabsFragment.onResume is tapped. The activity is started through the fragment, so it
 * launches from the fragment's host activity.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class NotificationSettingsListener implements View.OnClickListener {

    final CallTabsFragment fragment;

    NotificationSettingsListener(CallTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        fragment.startActivity(intent);
    }
}
