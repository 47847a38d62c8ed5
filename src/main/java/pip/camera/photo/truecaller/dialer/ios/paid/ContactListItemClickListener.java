/*
 * Turns a tap in the contact list into a contact lookup URI read from the list adapter's cursor.
 * It then either stars that contact by display name and sends the pager back to page 0, or opens
 * ContactDetailActivity for it. The shared static one-shot flag AdState.addingFavourite decides
 * which path runs, and the flag is cleared as soon as it is seen.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import pip.camera.photo.truecaller.dialer.ios.paid.share.ContactUtils;

/**
 * Opens the tapped contact's details, or stars that contact when Favourites asked to add one.
 */
class ContactListItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * Source of the adapter, the displayByLastName setting, the host activity and startActivity.
	 */
	final ContactListFragment fragment;

	ContactListItemClickListener(ContactListFragment fragment) {
		this.fragment =  fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Uses the adapter's live cursor, which search() replaces, rather than a cursor captured
		// earlier.
		final Cursor cursor = fragment.adapter.getCursor();
		// The list position is used directly as the cursor row, so this relies on the list showing
		// the cursor's rows one-to-one with no header rows.
		cursor.moveToPosition(position);

		Uri uri;

		// Columns 0 and 1 are _ID and LOOKUP_KEY in both query projections, so both branches build
		// the same lookup URI.
		if(fragment.displayByLastName)
			uri = ContactsContract.Contacts.getLookupUri( 
					cursor.getLong(0),
					cursor.getString(1));
		else
			uri = ContactsContract.Contacts.getLookupUri( 
					cursor.getLong(0),
					cursor.getString(1));


		// The flag is consumed here and also cleared in ContactsMainFragment.onStop, so a stale
		// value never outlives the screen.
		if(AdState.addingFavourite){
			AdState.addingFavourite = false;
			// Starring is skipped when the display name comes back empty; starContact is handed
			// the name, not the URI.
			String name ="";
			name =name + ContactUtils.getDisplayName(fragment.getActivity(), uri);
			if(!name.equals("")){
				ContactUtils.starContact(fragment.getActivity(), name);
				name = name + " Added to favorite";
				Toast.makeText(fragment.getActivity(),name, Toast.LENGTH_SHORT)
				.show();
			}
			// Page 0 is the Favourites tab, so the user lands back where the add was started.
			Starting_Activity.viewPager.setCurrentItem( 0);
		}else{
			Intent intent = new Intent(fragment.getActivity(), ContactDetailActivity.class);
			intent.setData(uri);
			intent.putExtra("backlabel", "Contacts");
			fragment.startActivity(intent);
			// Records in a static flag on ContactsMainFragment that a detail screen was opened
			// from the list.
			ContactsMainFragment.contactOpened=true;
			// Follows startActivity so the slide-in and hold animations apply to this launch.
			fragment.getActivity().overridePendingTransition(R.anim.myslideleft, R.anim.hold);	
		}
	}
}
