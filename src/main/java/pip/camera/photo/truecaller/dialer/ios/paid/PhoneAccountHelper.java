/*
 * Tags a call intent with the phone account of a given SIM slot on Lollipop and newer. On older
 * releases the intent is left unchanged.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import android.util.Log;

import java.lang.reflect.Method;

public class PhoneAccountHelper {
  // Resolves the subscription id of the given SIM slot through the hidden getSubId method.
  public void attachPhoneAccount(Intent intent, int slot) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      try {
        // The method is invoked as a static call. Its result is read as an array, and only element
        // 0 is used.
        Method getSubId = SubscriptionManager.class.getDeclaredMethod("getSubId", int.class);
        getSubId.setAccessible(true);
        long[] subIds = {((Number) java.lang.reflect.Array.get(getSubId.invoke(SubscriptionManager.class, slot), 0)).longValue()};
        long subId = subIds[0];
        // The handle pairs the telephony connection service component with the subscription id as
        // a decimal string; for example, subId 3 gives the id "3".
        ComponentName connectionService = new ComponentName("com.android.phone", "com.android.services.telephony.TelephonyConnectionService");
        intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, new PhoneAccountHandle(connectionService, String.valueOf(subId)));
      } catch (Exception e) {
        // Any reflection failure, such as a missing method or an empty result, is logged, and the
        // intent goes on without the account extra.
        Log.e("_!Fail", " " + e);
      }
    }
  }
}
