package pip.camera.photo.truecaller.dialer.ios.paid;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	final ContactsMainFragment parent;
	SearchTextWatcher(ContactsMainFragment contactsMainFragment) {
		parent = contactsMainFragment;
	}
	public void afterTextChanged(Editable s) {
	    }
	
	 public void beforeTextChanged(CharSequence s, int start, 
	      int count, int after) {

	      }

	 /**
	  * Reads the box directly and trims it, so text made only of spaces counts as empty and resets
	  * the filter.
	  */
	 public void onTextChanged(CharSequence s, int start, 
	  int before, int count) {
	   // get search text
		 parent.searchText = parent.searchBox.getText().toString().trim();
	  // search if the search is enabled
	  if(parent.searching)
	  {
	   // only perform a search if there is text
	   if (parent.searchText.length() > 0) {
	    // determine which type of fragment to search
		// if the group fragment is not in use
		if(parent.groupFragment == null)
		 // search the contact list
		 parent.contactListFragment.search(parent.searchText);
		else
		 // search the group list
		 parent.groupFragment.filterContacts(parent.searchText);
	   } 
	   // if the search text is empty
	   if(parent.searchText.length() == 0)
	   {
		   // if the contact list is not in use
		   if(parent.contactListFragment == null)
			   // filter the groups fragment
			   parent.groupFragment.filterContacts("");
		    else
		    // reset the text to an empty string
		    parent.contactListFragment.search("");
	   }
	   // if no results
	   if(parent.contactListFragment != null)
	   {
		   // An empty result hides the whole list container; any match shows it again.
		   if(parent.contactListFragment.getListAdapter().getCount() == 0)
			    // hide it
			    parent.listContainer.setVisibility(View.GONE);
			    else
			     parent.listContainer.setVisibility(View.VISIBLE);
	   }
	   else
	   {
	    if(parent.groupFragment.getListAdapter().getCount() == 0)
	    // hide it
	    parent.listContainer.setVisibility(View.GONE);
	    else
	     parent.listContainer.setVisibility(View.VISIBLE);
	   }
	    
	  }
	 }
}
