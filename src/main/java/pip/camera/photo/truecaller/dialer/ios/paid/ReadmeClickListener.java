/*
 * Starts the Readme activity on click with the slide-left animation, then calls the fragment's
 * onPrepare and onFinish in that order, after the launch has been requested.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;

class ReadmeClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    ReadmeClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(this.fragment.getActivity(), Readme.class);
        this.fragment.startActivity(i);
        this.fragment.getActivity().overridePendingTransition(R.anim.myslideleft, R.anim.hold);
        this.fragment.onPrepare();
        this.fragment.onFinish();
    }
}
