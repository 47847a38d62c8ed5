/*
 * Starts the FacebookLoginClass activity from the settings fragment with the slide-left enter
 * animation, but only when isNetworkConnected reports a connection at click time.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class FacebookLoginClickListener2 implements View.OnClickListener {
    final SettingsFragment fragment;

    FacebookLoginClickListener2(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.isNetworkConnected()) {
            Intent intent = new Intent(this.fragment.getActivity(), FacebookLoginClass.class);
            this.fragment.startActivity(intent);
            this.fragment.getActivity().overridePendingTransition(R.anim.myslideleft, R.anim.hold);
            // Returning here keeps the no-connection toast below for the offline case only, so a
            // successful launch never shows it.
            return;
        }
        Toast.makeText(this.fragment.getActivity(), "Oops! Please check internet connection.", Toast.LENGTH_SHORT).show();
    }
}
