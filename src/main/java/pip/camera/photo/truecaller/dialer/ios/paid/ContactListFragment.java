/*
 * Shows the full contact list or a live name search over the contacts provider. Each query picks
 * the primary-name or alternative-name query set from the stored display preference, wraps the new
 * cursor in a fresh adapter, and closes the cursor it replaces. The adapter reads its colours and
 * search text back from this fragment's fields, and resuming repeats the current search.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public class ContactListFragment extends ListFragment {

	/**
	 * The cursor behind the current adapter; this fragment closes it when it is replaced or when
	 * the fragment is destroyed.
	 */
	Cursor cursor;
	ContactListAdapter adapter;
	/**
	 * Empty means no filter; the adapter reads it on every bind to highlight matches.
	 */
	String searchText="";
	Boolean searching=false;

	int nameTextColor;
	int searchTextColor;
	int dividerColor;
	/**
	 * Read from the "settings" preferences, true by default; true selects ContactsQuery and false
	 * selects AltContactsQuery.
	 */
	boolean displayByLastName;

	ThemeManager styleHelper;
	Resources resources;

	SharedPreferences preferences;

	public ContactListFragment(){ 
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){

		View v = inflater.inflate(R.layout.contactcontaner,null);
		preferences = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
		displayByLastName  = preferences.getBoolean("display_by_lastname",true);

		Uri baseUri = ContactsContract.Contacts.CONTENT_URI;

		styleHelper = new ThemeManager(getActivity());
		resources = styleHelper.getThemeResources();

		nameTextColor = styleHelper.getColor("contact_name_txt", resources);
		searchTextColor = styleHelper.getColor("search_text_color", resources);
		dividerColor = styleHelper.getColor("divider_color", resources);
		// Closes any cursor left from an earlier view creation before opening a new one.
		if (cursor != null) cursor.close();

		// The first load has no filter and uses the same query set that search uses for empty
		// text.
		if(displayByLastName)
			cursor = getActivity().getContentResolver().query(
					baseUri,
					ContactsQuery.projection,
					ContactsQuery.selection, 
					null,
					ContactsQuery.sortKey);
		else
			cursor = getActivity().getContentResolver().query(
					baseUri,
					AltContactsQuery.projection,
					AltContactsQuery.selection, 
					null,
					AltContactsQuery.sortKey);

		adapter = new ContactListAdapter(this,getActivity(), searching, cursor);
		setListAdapter(adapter);

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * With text, it queries the provider's filter URI with the encoded text appended, so "a b" is
	 * sent as "a%20b". Empty text reloads the full list. Both paths keep the same selection and
	 * sort.
	 */
	void search(String query) {
		searchText = query;
		Cursor old = cursor;
		if (searchText.length() > 0) {
			if(displayByLastName){
				Uri contentUri = Uri.withAppendedPath(
						ContactsQuery.filterUri, 
						Uri.encode(searchText));
				cursor = getActivity().getContentResolver().query(
						contentUri,
						ContactsQuery.projection,
						ContactsQuery.selection,
						null,
						ContactsQuery.sortKey);
			}else{
				Uri contentUri = Uri.withAppendedPath(
						AltContactsQuery.filterUri, 
						Uri.encode(searchText));
				cursor = getActivity().getContentResolver().query(
						contentUri,
						AltContactsQuery.projection,
						AltContactsQuery.selection, 
						null,
						AltContactsQuery.sortKey);
			}

			searching = true;
			adapter = new ContactListAdapter(this,getActivity(), searching, cursor);
			setListAdapter(adapter);
		} else {

			Uri baseUri = ContactsContract.Contacts.CONTENT_URI;
			if(displayByLastName)
				cursor = getActivity().getContentResolver().query(
						baseUri,
						ContactsQuery.projection,
						ContactsQuery.selection, 
						null,
						ContactsQuery.sortKey);
			else
				cursor = getActivity().getContentResolver().query(
						baseUri,
						AltContactsQuery.projection,
						AltContactsQuery.selection, 
						null,
						AltContactsQuery.sortKey);

			searching = false;
			adapter = new ContactListAdapter(this,getActivity(), searching, cursor);
			setListAdapter(adapter);
		}
		// The old cursor is closed only after the new adapter is installed, so the list is never
		// left on a closed cursor.
		if (old != null) old.close();
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only the current cursor needs closing here, because earlier ones were closed as they
		// were replaced.
		if (cursor != null) cursor.close();
	}

	@Override
	public void onResume(){
		super.onResume();
		// Back at the front, the list reads the provider again with its current search text.
		search(searchText);
	}

	@Override
	public void onPause(){
		super.onPause();
	}

	@Override 
	public void onStop(){
		super.onStop();
	}

	@Override
	public void onStart() {
		super.onStart(); 
		// These ListView settings need the list view, which exists by onStart; fast scroll draws
		// its labels from the adapter's sections.
		getListView().setDivider(null);
		getListView().setFastScrollEnabled(true);
		getListView().setFastScrollAlwaysVisible(true);
		getListView().setSmoothScrollbarEnabled(true);
		getListView().setSelector(R.drawable.ripple_effect);
		getListView().setOnItemClickListener(new ContactListItemClickListener(this));

		getListView().setOnScrollListener(new AbsListView.OnScrollListener() 
		{

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}

		});
	}
}
