/*
 * Widens searchBox on each frame of the collapse animation, from its measured width back to the
 * saved searchBoxWidth. It also asks the keyboard to close, using the window token of the view
 * that was clicked to collapse the search.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

class CollapseWidthAnimator implements ValueAnimator.AnimatorUpdateListener {
	final SearchCollapseListener parent;
	final View view;
	CollapseWidthAnimator(SearchCollapseListener collapseListener, View clickedView) {
		parent = collapseListener;
		view = clickedView;
	}
	public void onAnimationUpdate(ValueAnimator animation) {
        int width = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = parent.parent.searchBox.getLayoutParams();
        layoutParams.width = width;
        parent.parent.searchBox.setLayoutParams(layoutParams);
        // This runs on every frame of the 300 ms animation, so the input manager is looked up and
        // the hide request is sent again on each update.
        parent.parent.inputManager = (InputMethodManager)parent.parent.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        parent.parent.inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);  
        }
}
