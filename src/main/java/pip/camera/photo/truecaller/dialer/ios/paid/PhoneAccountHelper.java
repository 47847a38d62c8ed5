package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.telecom.PhoneAccountHandle;
import android.telephony.SubscriptionManager;
import android.util.Log;

import java.lang.reflect.Method;

public class PhoneAccountHelper {
  // Resolves the subscription id of the given SIM slot through the hidden getSubId method.
  public void attachPhoneAccount(Intent intent, int account) {
    // Only on API 21 and later, where PhoneAccountHandle exists.
    if (Build.VERSION.SDK_INT > 20) {
      try {
        Method m = SubscriptionManager.class.getDeclaredMethod("getSubId", int.class);
        m.setAccessible(true);
        // getSubId is static, so the receiver passed to invoke is ignored; the first returned id
        // becomes the handle id.
        long[] ret = {((Number) java.lang.reflect.Array.get(m.invoke(SubscriptionManager.class, account), 0)).longValue()};
        long val = ret[0];
        ComponentName cName = new ComponentName("com.android.phone", "com.android.services.telephony.TelephonyConnectionService");
        intent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", new PhoneAccountHandle(cName, String.valueOf(val)));
      } catch (Exception e) {
        // Any failure leaves the intent without a phone account extra.
        Log.e("_!Fail", " " + e);
      }
    }
  }
}
