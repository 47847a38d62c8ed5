/*
 * Delayed launcher: CallStateReceiver.startScreen posts it after a delay, and run starts the
 * prepared intent from the context it was given.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a call screen once its delay has passed.
 */
class CallScreenStartRunnable implements Runnable {
    final Context context;
    final Intent intent;

    CallScreenStartRunnable(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        // The intent already carries FLAG_ACTIVITY_NEW_TASK, which starting an activity from a
        // non-activity context requires.
        context.startActivity(intent);
    }
}
