/*
 * Click handler that finishes the Readme activity and plays a custom exit animation.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ReadmeCloseListener implements View.OnClickListener {

    final Readme readme;

    ReadmeCloseListener(Readme readme) {
        this.readme = readme;
    }

    @Override
    public void onClick(View view) {


        readme.finish();

        // Called right after finish, so hold and myslideoutright replace the default close
        // transition.
        readme.overridePendingTransition(R.anim.hold,R.anim.myslideoutright);

    }
}
