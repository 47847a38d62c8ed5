package pip.camera.photo.truecaller.dialer.ios.paid;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Swaps the list fragment for the chosen menu item and saves the choice.
 */
class GroupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
	final GroupMenuClickListener parent;
	GroupMenuItemListener(GroupMenuClickListener menuClickListener)
	{
		parent = menuClickListener;
	}
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// get the id of the menu item
		int itemId = item.getItemId();
		// if this is a group rather than the regular contact list
		if(itemId != 999)
		{
			// The unused fragment field is nulled so the text watcher and collapse listener can
			// tell which list is active.
			parent.parent.contactListFragment = null;
			// create new group fragment
			parent.parent.groupFragment = new ContactGroupFragment();
			// create a bundle
			Bundle args = new Bundle();
			// set the correct group id
			args.putInt("group_id", itemId);
			// assign the bundle to the fragment
			parent.parent.groupFragment.setArguments(args);
			// get a transaction
			android.support.v4.app.FragmentTransaction groupTransaction = parent.fragmentManager.beginTransaction();
			//switch the fragments
			groupTransaction.replace(R.id.listcontact, parent.parent.groupFragment);
			groupTransaction.commit();
		}
		else
		{
			// switch to regular list
			// destroy group fragment
			parent.parent.groupFragment = null;
			// create the contact list
			parent.parent.contactListFragment = new ContactListFragment();
			// get a transaction
			android.support.v4.app.FragmentTransaction groupTransaction = parent.fragmentManager.beginTransaction();
			//switch the fragments
			groupTransaction.replace(R.id.listcontact, parent.parent.contactListFragment);
			groupTransaction.commit();
		}
		// put the group id into persistent storage
		parent.parent.settingsEditor.putInt("group_by", item.getItemId());
		// commit writes the setting synchronously, and the saved group_by value includes 999 for
		// the plain list.
		parent.parent.settingsEditor.commit();
		// Returning true marks the menu click as handled.
		return true;
	}
}
