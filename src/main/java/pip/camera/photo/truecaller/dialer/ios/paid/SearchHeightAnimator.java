/*
 * Sets contactLayout's height on each frame of the expand animation, which shrinks the layout from
 * its measured height to 0. The collapse animation later restores the height saved in
 * contactLayoutHeight.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class SearchHeightAnimator implements ValueAnimator.AnimatorUpdateListener {
	final SearchExpandListener parent;
	SearchHeightAnimator(SearchExpandListener expandListener)
	{
		parent = expandListener;
	}
	public void onAnimationUpdate(ValueAnimator animation) {
        int height = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = parent.fragment.contactLayout.getLayoutParams();
        layoutParams.height = height;
        parent.fragment.contactLayout.setLayoutParams(layoutParams);
        }
}
