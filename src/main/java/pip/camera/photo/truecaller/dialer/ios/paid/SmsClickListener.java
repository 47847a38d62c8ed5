/*
 * Starts SmsActivity on click with the slide-left animation, then calls the fragment's onPrepare
 * followed by onFinish, once the new activity has been requested.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;

class SmsClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    SmsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), SmsActivity.class);
        this.fragment.startActivity(intent);
        this.fragment.getActivity().overridePendingTransition(R.anim.myslideleft, R.anim.hold);
        this.fragment.onPrepare();
        this.fragment.onFinish();
    }
}
