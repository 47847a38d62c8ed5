/*
 * Reports delivery of a sent SMS. When the delivery broadcast arrives, it reads the receiver's
 * result code and shows a toast for success or failure on the incoming-call screen's base context.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class SmsDeliveredReceiver extends BroadcastReceiver {
  final IncomingCallerScreen screen;

  SmsDeliveredReceiver(IncomingCallerScreen screen) {
    this.screen = screen;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Any code other than RESULT_OK and RESULT_CANCELED shows no toast.
    switch(this.getResultCode()) {
    // getResultCode gives the code set by the sender of the delivery result. The intent's extras
    // are not read.
    case Activity.RESULT_OK:
      Toast.makeText(this.screen.getBaseContext(), "SMS Delivered", Toast.LENGTH_SHORT).show();
      break;
    case Activity.RESULT_CANCELED:
      Toast.makeText(this.screen.getBaseContext(), "SMS not delivered", Toast.LENGTH_SHORT).show();
    }

  }
}
