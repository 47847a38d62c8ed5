/*
 * Sets searchBox's width on each frame of the expand animation. For example, with searchBoxWidth
 * 600 and backToSearchWidth 120, the box narrows from its measured width to 480 pixels.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class SearchWidthAnimator implements ValueAnimator.AnimatorUpdateListener {
	final SearchExpandListener parent;
	SearchWidthAnimator(SearchExpandListener expandListener) {
		parent = expandListener;
	}
	public void onAnimationUpdate(ValueAnimator animation) {
        int width = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = parent.fragment.searchBox.getLayoutParams();
        layoutParams.width = width;
        parent.fragment.searchBox.setLayoutParams(layoutParams);
        }
}
