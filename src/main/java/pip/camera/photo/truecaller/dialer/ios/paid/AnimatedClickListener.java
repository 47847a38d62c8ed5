/*
 * Click handler that first starts the screen's shared clickAnimation on the tapped view, then ends
 * the call through the same screen.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class AnimatedClickListener implements View.OnClickListener {
    final OutgoingCallerScreen screen;

    AnimatedClickListener(OutgoingCallerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        v.startAnimation(screen.clickAnimation);
        screen.endCall();
    }
}
