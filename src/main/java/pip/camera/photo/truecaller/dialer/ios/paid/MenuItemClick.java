/*
 * Sets a number field's type label from the chosen popup-menu item, then tags the field with the
 * title plus the activity's mobileCount. The count is incremented first so each pick gets a new
 * suffix: picking Home when mobileCount is 2 gives the tag Home3.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

class MenuItemClick implements android.widget.PopupMenu.OnMenuItemClickListener {

	final AddContactRowClick host;
	final TextView label;
	final EditText input;

	MenuItemClick(AddContactRowClick owner, TextView labelView, EditText numberField) {
		host = owner;
		label = labelView;
		input = numberField;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		label.setText(item.getTitle().toString());
		host.activity.mobileCount++;
		// assign a unique tag to the associated edittext control
		input.setTag(item.getTitle().toString() + host.activity.mobileCount);
		return true;
	}
}
