/*
 * Click handler that does exactly what CallButtonListener does: it launches ACTION_CALL_BUTTON
 * from the screen with the same left-slide transition.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.view.View;

class CallKeyListener implements View.OnClickListener {
    final OutgoingCallerScreen screen;

    CallKeyListener(OutgoingCallerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_CALL_BUTTON);
        screen.startActivity(intent);
        screen.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);

    }
}
