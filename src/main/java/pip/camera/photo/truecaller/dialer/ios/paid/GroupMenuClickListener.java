/*
 * Opens the contact group popup menu when clicked. Menu item choices go to GroupMenuItemListener,
 * which reaches back through this object for the fragment and for the manager that swaps the list
 * fragments.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class GroupMenuClickListener implements View.OnClickListener {
	final ContactsMainFragment parent;
	final android.support.v4.app.FragmentManager fragmentManager;
	GroupMenuClickListener(ContactsMainFragment contactsMainFragment, android.support.v4.app.FragmentManager manager) {
		parent = contactsMainFragment;
		fragmentManager = manager;
	}
	@Override
	public void onClick(View view) {
		// pop up a menu to choose which contacts to list
		parent.groupMenu.getMenuInflater().inflate(R.menu.contact_group_menu, parent.groupMenu.getMenu());
		  
		  // The item listener receives this object so that it can use both parent and
		  // fragmentManager.
		  parent.groupMenu.setOnMenuItemClickListener(new GroupMenuItemListener(this));
		  
		  parent.groupMenu.show();
	}
}
