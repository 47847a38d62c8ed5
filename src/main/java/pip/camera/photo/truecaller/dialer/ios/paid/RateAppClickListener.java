package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    RateAppClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.isNetworkConnected()) {
            // The store URL is written into fragment.storeUrl before it is parsed, so that field
            // holds it after this click. With no connection only a toast shows.
            this.fragment.storeUrl = "https://play.google.com/store/apps/details?id=com.caller.screen.sprite.coc.paid";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.fragment.storeUrl));
            this.fragment.startActivity(intent);
            return;
        }
        Toast.makeText(this.fragment.getActivity(), "Oops! Please check internet connection.", Toast.LENGTH_SHORT).show();
    }
}
