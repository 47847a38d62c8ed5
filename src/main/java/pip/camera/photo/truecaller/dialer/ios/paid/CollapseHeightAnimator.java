/*
 * Sets contactLayout's height on each frame of the collapse animation that SearchCollapseListener
 * starts. That animation runs from the layout's measured height up to contactLayoutHeight, which
 * SearchExpandListener saved before shrinking the layout to zero.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * Per-frame update that grows contactLayout back towards the height saved in contactLayoutHeight.
 */
class CollapseHeightAnimator implements ValueAnimator.AnimatorUpdateListener {
	final SearchCollapseListener parent;
	CollapseHeightAnimator(SearchCollapseListener collapseListener)
	{
		parent = collapseListener;
	}
	public void onAnimationUpdate(ValueAnimator animation) {
		// The cast works because the animator was built with ValueAnimator.ofInt.
		int height = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = parent.parent.contactLayout.getLayoutParams();
        layoutParams.height = height;
        // The params are assigned back so that the view requests a new layout with the height.
        parent.parent.contactLayout.setLayoutParams(layoutParams);
        }
}
