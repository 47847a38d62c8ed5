/*
 * Handles a tap on a group contact row by moving the shared cursor to the row's stored position
 * and building the contact's lookup URI from its contact ID and lookup key. It then either stars
 * the contact and returns the pager to its first page, or opens the detail screen and flags
 * ContactsMainFragment so that its pause keeps the current search.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import pip.camera.photo.truecaller.dialer.ios.paid.share.ContactUtils;

/**
 * Opens the tapped group contact's details, or stars that contact when Favourites asked to add one.
 */
class GroupContactClickListener implements View.OnClickListener {
	final GroupContactAdapter adapter;
	final Cursor cursor;
	final ContactRowHolder holder;

	GroupContactClickListener(GroupContactAdapter adapter,Cursor cursor,ContactRowHolder holder) {
		this.adapter = adapter;
		this.cursor = cursor;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Restores the position saved by bindView, since the cursor may be on another row by now.
		cursor.moveToPosition((Integer)holder.nameView.getTag());
		
		Uri uri;
		
		uri = ContactsContract.Contacts.getLookupUri(
				cursor.getLong(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)),
				cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY)));
		
		// The flag is consumed here, so only the first tap after "add favourite" stars a contact.
		if(AdState.addingFavourite){
			AdState.addingFavourite = false;
			String name ="";
			name =name + ContactUtils.getDisplayName(adapter.owner.getActivity(), uri);
			// An empty name skips the starring and the toast, but the pager still goes to page 0.
			if(!name.equals("")){
				ContactUtils.starContact(adapter.owner.getActivity(), name);
				name = name + " Added to favorite";
				Toast.makeText(adapter.owner.getActivity(),name, Toast.LENGTH_SHORT)
				.show();
			}
			Starting_Activity.viewPager.setCurrentItem( 0);
		}else{
			Intent intent = new Intent(adapter.owner.getActivity(), ContactDetailActivity.class);
			intent.setData(uri);
			intent.putExtra("backlabel", "Contacts");
			adapter.owner.startActivity(intent);
			// Tells ContactsMainFragment.onPause to keep the search through this trip to the
			// detail screen.
			ContactsMainFragment.contactOpened=true;
			adapter.owner.getActivity().overridePendingTransition(R.anim.myslideleft, R.anim.hold);

		}
	}
}
