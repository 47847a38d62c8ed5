/*
 * Sends the chosen quick-reply text as an SMS to the caller and then rejects the call. The menu
 * item's title becomes the message and is kept in the shared static replyMessage. PendingIntents
 * for the SMS_SENT and SMS_DELIVERED broadcasts are attached to the send.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.lang.reflect.Method;
import java.util.ArrayList;

class SmsMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
  final IncomingCallerScreen screen;

  SmsMenuItemClickListener(IncomingCallerScreen screen) {
    this.screen = screen;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // Both PendingIntents use request code 0 and no flags. Their intents differ by action, so they
    // are two distinct PendingIntents.
    PendingIntent sentIntent = PendingIntent.getBroadcast(this.screen.getBaseContext(), 0, new Intent("SMS_SENT"), 0);
    PendingIntent deliveredIntent = PendingIntent.getBroadcast(this.screen.getBaseContext(), 0, new Intent("SMS_DELIVERED"), 0);
    IncomingCallerScreen.replyMessage = (String) item.getTitle();
    SmsManager smsManager = SmsManager.getDefault();
    // The message goes out through the standard single-part send first, using the caller number
    // taken from the screen.
    smsManager.sendTextMessage(this.screen.phoneNumber.toString(), null, IncomingCallerScreen.replyMessage, sentIntent, deliveredIntent);

    // Hidden multipart send overload, looked up by reflection.
    try {
      Class[] parameterTypes = new Class[]{String.class, String.class, ArrayList.class, ArrayList.class, ArrayList.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE};
      Object[] parameterValues = new Object[]{smsManager, null, smsManager.divideMessage(IncomingCallerScreen.replyMessage), null, null, false, 0, 0, 0};
      Class smsManagerClass = smsManager.getClass();
      Method method = smsManagerClass.getMethod("sendMultipartTextMessage", parameterTypes);
      method.invoke(smsManager, parameterValues);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The call is rejected after the send is queued, whether or not the reflective send succeeded.
    this.screen.rejectCall();
    // Returning true marks the menu click as handled.
    return true;
  }
}
