package pip.camera.photo.truecaller.dialer.ios.paid;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.View;

class SearchCollapseListener implements View.OnClickListener {
	final ContactsMainFragment parent;
	SearchCollapseListener(ContactsMainFragment contactsMainFragment) {
		parent = contactsMainFragment;
	}
	/**
	 * Undoes the expand. The target sizes come from fields set in SearchExpandListener, so they
	 * are only meaningful after an expand.
	 */
	@Override
	public void onClick(View view) {
		// change search enabled
		parent.searchEnabled = true;
		// put the hint text back into the search box
		parent.searchBox.setHint("Search");
		// request focus
		view.requestFocus();
		// set the text gravity of the search box back to center
		parent.searchBox.setGravity(Gravity.CENTER);
		// reset the padding on the search box
		parent.searchBox.setPadding(0, 0, 0, 0);
		// create another animator
		ValueAnimator heightAnimator = ValueAnimator.ofInt(parent.contactLayout.getMeasuredHeight(), parent.contactLayoutHeight);
		// assign the update listener
		heightAnimator.addUpdateListener(new CollapseHeightAnimator(this));
		// set duration
		heightAnimator.setDuration(300);
		// start the animator
		heightAnimator.start();
		// create a value animator object
		ValueAnimator widthAnimator = ValueAnimator.ofInt(parent.searchBox.getMeasuredWidth(), parent.searchBoxWidth);
		// assign the listener
		widthAnimator.addUpdateListener(new CollapseWidthAnimator(this, view));
		// set duration
		widthAnimator.setDuration(300);
		// start the animator
		widthAnimator.start();
		// empty out the search box
		parent.searchBox.setText("");
		// no longer searching
		parent.searching = false;
		// check for contact tab
		if(parent.contactListFragment == null)
			// filter the groups fragment
			parent.groupFragment.filterContacts("");
		else
			parent.contactListFragment.search("");
	}
}
