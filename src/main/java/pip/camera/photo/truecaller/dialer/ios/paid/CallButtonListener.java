/*
 * Click handler that opens the platform's dialing activity with ACTION_CALL_BUTTON from the
 * outgoing caller screen, then replaces the default switch with a left-slide transition.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;

class CallButtonListener implements View.OnClickListener {
    final OutgoingCallerScreen screen;

    CallButtonListener(OutgoingCallerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_CALL_BUTTON);
        screen.startActivity(intent);
        // Called right after startActivity so the slide applies to that launch instead of the
        // system default.
        screen.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

    }
}
