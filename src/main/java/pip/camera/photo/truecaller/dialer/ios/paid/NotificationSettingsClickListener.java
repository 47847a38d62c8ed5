/*
 * Opens the system notification-listener access settings screen from the settings fragment on
 * click, with no connection check.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class NotificationSettingsClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    NotificationSettingsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        this.fragment.startActivity(intent);
        // Called after startActivity so the slide-left transition applies to the screen just
        // launched.
        this.fragment.getActivity().overridePendingTransition(R.anim.myslideleft, R.anim.hold);
    }
}
