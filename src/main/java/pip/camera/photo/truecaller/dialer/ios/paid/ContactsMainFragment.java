/*
 * Builds the contacts tab: a search box, an add button, a group menu and a container that holds
 * either the full contact list or one group's members. On view creation it picks the list from the
 * stored "group_by" setting, lets a launch shortcut override that choice, and fills the group menu
 * with member counts. Search state and the contact-opened and add-favourite flags are shared with
 * listeners and other screens through fields and statics. applyStyle looks up views on the host
 * activity and paints its background and tab buttons.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class ContactsMainFragment extends Fragment {

	LinearLayout contactLayout;
	LinearLayout mainContainer;
	LinearLayout backToSearchLayout;
	LinearLayout listContainer;
	EditText searchBox;
	TextView allContactsText;
	TextView cancelText;
	View dividerView;
	ImageView groupOption;
	PopupMenu groupMenu;
	ImageButton addButton;
	ImageView tutorialImage;

	InputMethodManager inputManager;
	Intent intent;
	/**
	 * Static, so it outlives any one instance; a group contact click sets it, and onPause reads
	 * and clears it.
	 */
	static Boolean contactOpened=false;

	
	String searchText="";
	Boolean searching=false;
	/**
	 * Cleared in onPause when the user left mid-search to view a contact, and set back to true
	 * each time the view is created.
	 */
	Boolean searchEnabled = true;

	Drawable background = null;
	int backgroundColor;

	ThemeManager styleHelper;
	Resources resources;

	ContactListFragment contactListFragment ;
	ContactGroupFragment groupFragment;
	
	
	ImageButton dialButton;
	ImageButton recentButton;
	ImageButton favButton;
	ImageButton settingsButton;
	ImageButton contactsButton;

	SharedPreferences settings;
	SharedPreferences.Editor settingsEditor;
	
	int contactLayoutHeight;
	int searchBoxWidth;
	int backToSearchWidth;

	public ContactsMainFragment(){ 
	}

	long lastClickTime=0;
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.contactcontaner,null);
		
	
		FragmentManager fragmentManager =getActivity().getSupportFragmentManager();
		// This value is always replaced below, by a new list fragment or by null when a group is
		// shown.
		contactListFragment =new ContactListFragment();
		styleHelper = new ThemeManager(getActivity());
		resources = styleHelper.getThemeResources();
		
		settings = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);

		
		
		//Group Manage
		if(settings.getInt("group_by",999)==999){
			// A stored "group_by" of 999, or no stored value, means all contacts. Any other value
			// is a group row ID passed to the group fragment as "group_id".
			groupFragment=null;
			contactListFragment = new ContactListFragment();
			FragmentTransaction transaction =fragmentManager.beginTransaction();
			transaction.replace(R.id.listcontact, contactListFragment);
			transaction.commit();
		}
		else{
			// The default of 1 is never used here, because the key was just found to hold a value
			// other than 999.
			int group = settings.getInt("group_by",1);
			contactListFragment=null;
			groupFragment = new ContactGroupFragment();
			Bundle args=new Bundle();
			args.putInt("group_id",group);
			groupFragment.setArguments(args);
			try{
				FragmentTransaction transaction =fragmentManager.beginTransaction();
				transaction.replace(R.id.listcontact, groupFragment);
				transaction.commit();
			}catch(Exception e){
				// Fall back to the full contact list if the group fragment cannot be shown
				groupFragment=null;
				contactListFragment = new ContactListFragment();
				FragmentTransaction transaction =fragmentManager.beginTransaction();
				transaction.replace(R.id.listcontact, contactListFragment);
				transaction.commit();
			}
		}
		
		//For Shortcut 
		handleShortcut();
		
		settingsEditor=settings.edit();
		contactLayout = (LinearLayout)view.findViewById(R.id.contactlayout);

		allContactsText = (TextView)view.findViewById(R.id.allcontactstext);
		allContactsText.setTextColor(styleHelper.getColor("allcontactstext", resources));
		allContactsText.setText(styleHelper.getString("all_contacts_text", resources));

		addButton = (ImageButton)view.findViewById(R.id.addcontacts);
		addButton.setBackground(styleHelper.getDrawable("addcontact", resources));

		cancelText = (TextView)view.findViewById(R.id.backtosearch_text);
		cancelText.setTextColor(styleHelper.getColor("backtosearch_text", resources));
		cancelText.setBackgroundColor(styleHelper.getColor("backtosearch_background", resources));
		cancelText.setText(styleHelper.getString("cancel_text", resources));


		backToSearchLayout = (LinearLayout)view.findViewById(R.id.backtosearch);

		searchBox = (EditText)view.findViewById(R.id.touchforsearch);
		listContainer = (LinearLayout)view.findViewById(R.id.listcontact);

		searchBox.setBackground(styleHelper.getDrawable("search_box", resources));
		searchBox.setHint(styleHelper.getString("hint_search_text", resources));
		searchBox.setHintTextColor(styleHelper.getColor("hint_search_text_color", resources));

		dividerView = view.findViewById(R.id.view1);
		dividerView.setBackgroundColor(styleHelper.getColor("divider_color", resources));

	
		groupOption=(ImageView)view.findViewById(R.id.groupoption);
		// The popup anchors to the group icon; its entries are added further down.
		groupMenu = new PopupMenu(getActivity(), groupOption);

		searchEnabled=true;
		// Each new view starts with an empty box that is not searching.
		searchBox.setText("");
		searchBox.setHint(styleHelper.getString("hint_search_text", resources));
		searching=false;

		
		addButton.setOnClickListener(new AddContactClickListener(this));
		
		searchBox.setOnClickListener(new SearchExpandListener(this));

		backToSearchLayout.setOnClickListener(new SearchCollapseListener(this));

		searchBox.addTextChangedListener(new SearchTextWatcher(this));
		
		groupOption.setOnClickListener(new GroupMenuClickListener(this,fragmentManager));

		// Builds the group menu. An "All Contacts" entry with ID 999 matches the "group_by"
		// sentinel, followed by one entry per titled group, whose ID is the group row ID.
		Cursor groups =getActivity().getContentResolver().query(ContactsContract.Groups.CONTENT_URI, new String[]{ ContactsContract.Groups._ID, ContactsContract.Groups.TITLE }, null, null, null);
		// The count uses the same selection as the primary-name list, so in that mode the total
		// matches what the full list shows.
		Cursor allContacts =getActivity().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,ContactsQuery.projection, ContactsQuery.selection, null, ContactsQuery.sortKey);
		groupMenu.getMenu().add(Menu.NONE,999,Menu.NONE, "All Contacts ("+allContacts.getCount() +")");
		allContacts.close();

		while (groups.moveToNext()) {

			String[] projection ={ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.GroupMembership.CONTACT_ID};
			// A group's members are counted as the Data rows of group-membership type that point
			// at that group's row ID, taken from column 0 of the groups cursor.
			Cursor members =getActivity().getContentResolver().query(
					ContactsContract.Data.CONTENT_URI,
					projection,
					ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID + "= ? AND " +
							ContactsContract.CommonDataKinds.GroupMembership.MIMETYPE + "='" +
							ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE + "'"
							,
							new String[] {String.valueOf(groups.getString(0))}, null);

			// The group row ID also serves as the menu item ID, so a chosen item gives back the
			// group to show.
			int groupNo=Integer.valueOf(groups.getString(0));
			// Groups with a null or empty title are still queried and counted, but get no menu
			// entry.
			if(groups.getString(1) != null && !groups.getString(1).equals(""))
				groupMenu.getMenu().add(Menu.NONE,groupNo,Menu.NONE, groups.getString(1)+" ("+members.getCount() +")");
			members.close();
		}
		groups.close();

		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}


	/**
	 * Rounds to the nearest pixel: 16 dp at density 1.5 gives 16 × 1.5 + 0.5 = 24.5, which
	 * truncates to 24.
	 */
	public int dpToPx(int dp) {
		final float scale = getActivity().getResources().getDisplayMetrics().density;
		int  pixels = (int) (dp * scale + 0.5);
		return pixels;
	} 
	@Override
	public void onPause(){
		super.onPause();
		// Leaving to view a contact during a search keeps the search text and marks search as not
		// enabled. Any other pause clears the box and restores the hint. The flag is reset either
		// way, so it covers one trip only.
		if(contactOpened==true && searching==true){
			searching=true;
			searchEnabled=false;
			contactOpened=false;
		}
		else{		
		searchBox.setText("");
		searchBox.setHint(styleHelper.getString("hint_search_text", resources));
		contactOpened=false;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the add button's image as the fragment goes away.
		addButton.setImageBitmap(null);
	}


	@Override 
	public void onStop(){
		super.onStop();
		// Hides the keyboard if an input method is attached, so it does not stay up after the tab
		// stops.
		inputManager =  (InputMethodManager)getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		if(inputManager.isAcceptingText())
			inputManager.hideSoftInputFromWindow(getView().getWindowToken(),0);
		// Cleared so an add-favourite flag left from this visit cannot turn the next tap into a starring.
		AdState.addingFavourite=false;
	}

	@Override
	public void onStart() {
		super.onStart(); 
	}

	void applyStyle(){
		// Hides the swipe tutorial both by view ID and through the host activity's own field, then
		// records that it has been shown.
		tutorialImage = (ImageView)getActivity().findViewById(R.id.swipe_tutorial_img);
		tutorialImage.setAnimation(null);
		tutorialImage.setVisibility(View.GONE);
		((Starting_Activity) getActivity()).swipeTutorialImage.setVisibility(View.GONE);
		AdState.tutorialShown=true;

		mainContainer = (LinearLayout) getActivity().findViewById(R.id.maincontainer);

		// Three-way result: null means the theme gives neither, true means a drawable, false means
		// a colour.
		Boolean hasDrawable = styleHelper.hasDrawableOrColor("appbackground", resources);

		if(hasDrawable != null){

			// Background Drawable
			if(hasDrawable){
				background = styleHelper.getDrawable("appbackground", resources);
			}else{
				backgroundColor = styleHelper.getColor("appbackground", resources);
			}

		}else{
			background=null;
			// -999 marks "no theme colour", which sends the code below to the app's own
			// appbackground colour.
			backgroundColor=-999;
		}

		// A theme drawable wins; otherwise a theme colour is used, and otherwise the built-in
		// colour.
		if (background != null) {
			mainContainer.setBackground(background);
		}else{
			if(backgroundColor!=-999)
				mainContainer.setBackgroundColor(backgroundColor);
			else
				mainContainer.setBackgroundColor(getResources().getColor(R.color.appbackground));
		}


		//Button Drawable
		dialButton = (ImageButton) getActivity().findViewById(R.id.dial);
		recentButton = (ImageButton) getActivity().findViewById(R.id.recent) ;
		favButton =(ImageButton) getActivity().findViewById(R.id.fav);
		settingsButton =(ImageButton) getActivity().findViewById(R.id.setting);
		contactsButton =(ImageButton) getActivity().findViewById(R.id.contects);

		// Each tab button gets its background drawable from the current theme by name.
		dialButton.setBackground(styleHelper.getDrawable("keypad", resources));
		recentButton.setBackground(styleHelper.getDrawable("recentcalls", resources));
		favButton.setBackground(styleHelper.getDrawable("favorites", resources));
		contactsButton.setBackground(styleHelper.getDrawable("contacts_s", resources));
		settingsButton.setBackground(styleHelper.getDrawable("voicemailsettings", resources));

				
	}

	//For shortcut 
void handleShortcut(){
		
		// Runs after the "group_by" choice in onCreateView. A "ShortcutGroup" extra other than 999
		// commits a second replace that shows that group, and because transactions run in commit
		// order the shortcut's group is the one left showing. Without the extra nothing changes.
		intent=getActivity().getIntent();
		if(intent!=null){
			FragmentManager fragmentManager =getActivity().getSupportFragmentManager();
			if(intent.getIntExtra("ShortcutGroup",999)!=999)
			{
				int group = intent.getIntExtra("ShortcutGroup",999);
				contactListFragment=null;
				groupFragment = new ContactGroupFragment();
				Bundle args=new Bundle();
				args.putInt("group_id",group);
				groupFragment.setArguments(args);
				try{
					FragmentTransaction transaction =fragmentManager.beginTransaction();
					transaction.replace(R.id.listcontact, groupFragment);
					transaction.commit();
				}catch(Exception e){
					// Fall back to the full contact list if the group fragment cannot be shown
					groupFragment=null;
					contactListFragment = new ContactListFragment();
					FragmentTransaction transaction =fragmentManager.beginTransaction();
					transaction.replace(R.id.listcontact, contactListFragment);
					transaction.commit();
				}
			}
		}
	}
}
