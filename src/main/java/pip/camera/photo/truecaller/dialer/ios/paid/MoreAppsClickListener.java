/*
 * Starts the MoreApps activity from the settings fragment on click with the slide-left enter
 * animation, but only when isNetworkConnected is true; with no connection, a short toast is shown
 * instead.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class MoreAppsClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    MoreAppsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.isNetworkConnected()) {
            Intent intent = new Intent(this.fragment.getActivity(), MoreApps.class);
            this.fragment.startActivity(intent);
            this.fragment.getActivity().overridePendingTransition(R.anim.myslideleft, R.anim.hold);
            // The early return keeps the toast for the offline case only.
            return;
        }
        Toast.makeText(this.fragment.getActivity(), "Oops! Please check internet connection.", Toast.LENGTH_SHORT).show();
    }
}
