/*
 * Column list for contact data queries; the trailing numbers are the cursor index of each column.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;

public interface ContactDataProjection {

	String[] columns = new String[] { Contacts._ID, // 0
			Data.DATA1,// 1
			Data.DATA2,// 2
			Data.DATA3,// 3
	};

}
