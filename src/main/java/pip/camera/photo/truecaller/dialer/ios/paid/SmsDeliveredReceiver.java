package pip.camera.photo.truecaller.dialer.ios.paid;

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
    // -1 is RESULT_OK and 0 is RESULT_CANCELED; any other code shows no toast.
    switch(this.getResultCode()) {
    case -1:
      Toast.makeText(this.screen.getBaseContext(), "SMS Delivered", 0).show();
      break;
    case 0:
      Toast.makeText(this.screen.getBaseContext(), "SMS not delivered", 0).show();
    }

  }
}
