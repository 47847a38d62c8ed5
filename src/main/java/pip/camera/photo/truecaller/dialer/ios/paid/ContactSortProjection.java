/*
 * Column list for contact queries, built once when the interface is first loaded.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.annotation.SuppressLint;
import android.provider.ContactsContract.Contacts;

import pip.camera.photo.truecaller.dialer.ios.paid.share.ContactUtils;

public interface ContactSortProjection {

  /**
   * Interface fields are implicitly static and final, so the API checks in buildColumns run only
   * once.
   */
  @SuppressLint("InlinedApi")
  public static String[] columns = buildColumns();

  static String[] buildColumns() {
    // Index 0 is the id and index 2 is the phone flag; index 1 is DISPLAY_NAME_PRIMARY on newer
    // platforms and DISPLAY_NAME on older ones.
    return new String[]{
        Contacts._ID, //0
        (ContactUtils.isHoneycombOrLater()) ? Contacts.DISPLAY_NAME_PRIMARY :
                Contacts.DISPLAY_NAME, // 1
        (ContactUtils.isHoneycombOrLater()) ? Contacts.HAS_PHONE_NUMBER :
                Contacts.HAS_PHONE_NUMBER // 2
    };
  }

}
