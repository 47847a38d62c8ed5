/*
 * Shows a toast describing the outcome of an SMS send. It reads the result code set for the sent
 * broadcast and maps success, generic failure, radio off, null PDU and no service to short
 * messages on the incoming-call screen's base context.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

class SmsSentReceiver extends BroadcastReceiver {
  final IncomingCallerScreen screen;

  SmsSentReceiver(IncomingCallerScreen screen) {
    this.screen = screen;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // A result code not listed below shows nothing.
    switch(this.getResultCode()) {
    case Activity.RESULT_OK:
      Toast.makeText(this.screen.getBaseContext(), "SMS has been sent", Toast.LENGTH_SHORT).show();
      break;
    // Generic failure, radio off and null PDU all show the same failure text; only no service gets
    // a message of its own.
    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
      Toast.makeText(this.screen.getBaseContext(), "Fail to send Message", Toast.LENGTH_SHORT).show();
      break;
    case SmsManager.RESULT_ERROR_RADIO_OFF:
      Toast.makeText(this.screen.getBaseContext(), "Fail to send Message", Toast.LENGTH_SHORT).show();
      break;
    case SmsManager.RESULT_ERROR_NULL_PDU:
      Toast.makeText(this.screen.getBaseContext(), "Fail to send Message", Toast.LENGTH_SHORT).show();
      break;
    case SmsManager.RESULT_ERROR_NO_SERVICE:
      Toast.makeText(this.screen.getBaseContext(), "No Service Available", Toast.LENGTH_SHORT).show();
    }

  }
}
