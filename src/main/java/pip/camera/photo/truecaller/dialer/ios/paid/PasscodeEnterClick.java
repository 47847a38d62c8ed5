/*
 * Handles a key on the child lock screen and reads the title to tell which mode the screen is in.
 * In set or confirm mode it returns to Starting_Activity with CLEAR_TOP and an EXIT extra.
 * Entering a passcode just finishes, and changing one finishes with a slide-out; any other title
 * does nothing.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;

class PasscodeEnterClick implements View.OnClickListener {
    final Childlock activity;

    PasscodeEnterClick(Childlock childlock) {
        activity = childlock;
    }

    @Override
    public void onClick(View view) {
        String title = activity.titleText.getText().toString();
        if (title.equals(activity.confirmPasscodeTitle) || title.equals(activity.newPasscodeTitle)) {
            Intent intent = new Intent(activity.getApplicationContext(), Starting_Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXIT", true);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
        } else if (title.equals(activity.enterPasscodeTitle)) {
            activity.finish();
        } else if (title.equals(activity.changePasscodeTitle)) {
            activity.finish();
            activity.overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
        }
    }
}
