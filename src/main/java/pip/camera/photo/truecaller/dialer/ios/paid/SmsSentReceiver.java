package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class SmsSentReceiver extends BroadcastReceiver {
  final IncomingCallerScreen screen;

  SmsSentReceiver(IncomingCallerScreen screen) {
    this.screen = screen;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // -1 is Activity.RESULT_OK; 1 to 4 match SmsManager's generic failure, radio off, null PDU and
    // no service errors. Any other code shows nothing.
    switch(this.getResultCode()) {
    case -1:
      Toast.makeText(this.screen.getBaseContext(), "SMS has been sent", 0).show();
      break;
    case 1:
      Toast.makeText(this.screen.getBaseContext(), "Fail to send Message", 0).show();
      break;
    case 2:
      Toast.makeText(this.screen.getBaseContext(), "Fail to send Message", 0).show();
      break;
    case 3:
      Toast.makeText(this.screen.getBaseContext(), "Fail to send Message", 0).show();
      break;
    case 4:
      Toast.makeText(this.screen.getBaseContext(), "No Service Available", 0).show();
    }

  }
}
