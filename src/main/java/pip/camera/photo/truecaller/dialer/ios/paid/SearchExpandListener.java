package pip.camera.photo.truecaller.dialer.ios.paid;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens the search box: enables typing, then shrinks the box and collapses contactLayout.
 * SearchCollapseListener reverses this using the sizes stored here.
 */
class SearchExpandListener implements View.OnClickListener {
	final ContactsMainFragment fragment;
	SearchExpandListener(ContactsMainFragment contactsMainFragment) {
		fragment = contactsMainFragment;
	}
	@Override
	public void onClick(View view) {
		// request focus on the search box
		fragment.searchBox.requestFocusFromTouch();
		// get the input manager
		fragment.inputManager =	(InputMethodManager)fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		// show the keyboard
		fragment.inputManager.showSoftInput(fragment.searchBox, InputMethodManager.SHOW_IMPLICIT);
		// if the search action is enabled
		if(fragment.searchEnabled)
		{
			// disable it
			fragment.searchEnabled = false;
			// change the gravity of the search box
			fragment.searchBox.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			// pad only the left side of the box
			fragment.searchBox.setPadding(fragment.dpToPx(17), 0, 0, 0);
			// remove the hint
			fragment.searchBox.setHint("");
			// get the search box width
			fragment.searchBoxWidth = fragment.searchBox.getWidth();
			// get the width of the back to search area
			fragment.backToSearchWidth = fragment.backToSearchLayout.getWidth();
			// create a value animator object
			ValueAnimator widthAnimator = ValueAnimator.ofInt(fragment.searchBox.getMeasuredWidth(), fragment.searchBoxWidth - fragment.backToSearchWidth);
			// assign the update listener
			widthAnimator.addUpdateListener(new SearchWidthAnimator(this));
			// set duration
			widthAnimator.setDuration(300);
			// start the animator
			widthAnimator.start();
			// get the container height
			fragment.contactLayoutHeight = fragment.contactLayout.getHeight();
			// create a value animator
			ValueAnimator heightAnimator = ValueAnimator.ofInt(fragment.contactLayout.getMeasuredHeight(), 0);
			// assign the update listener
			heightAnimator.addUpdateListener(new SearchHeightAnimator(this));
			// set the duration
			heightAnimator.setDuration(300);
			// start the animator
			heightAnimator.start();
			// now searching
			fragment.searching = true;
		}
	}
}
