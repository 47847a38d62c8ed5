/*
 * Moves the unlock slider by setting its left margin to each animated value.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class UnlockBarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	final UnlockBar bar;
	final RelativeLayout.LayoutParams params;
	
	UnlockBarAnimatorListener(final UnlockBar bar, final RelativeLayout.LayoutParams params) {
		this.bar = bar;
		this.params = params;
	}
	public void onAnimationUpdate(ValueAnimator animator) {
	    // The animator must yield Integer values, as from ValueAnimator.ofInt, or this cast fails.
	    params.leftMargin = (Integer) animator.getAnimatedValue();
	    // Changing the margin alone does not move the view; requestLayout applies it.
	    bar.sliderView.requestLayout();
	}

}
