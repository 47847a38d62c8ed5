/*
 * A press must land on the thumb, moves shift its left margin, and a release either completes or
 * animates the margin back to 0. touchOffset, set on the press, is the only state kept between
 * events.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Slide-to-answer bar. The thumb follows the finger by its left margin. Released at the right
 * end, it tells the unlock listener; released short of it, it slides back to the start.
 */
public class UnlockBar extends RelativeLayout {
	View sliderView;
	TextView labelText;
	OnCompleteListener unlockListener;
	OnOffsetChangeListener offsetListener;
	int touchOffset;

	public UnlockBar(Context context) {
		this(context, null);
	}

	public UnlockBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.unlock_bar, this, true);
		sliderView = findViewById(R.id.unlock_slider);
		labelText = (TextView) findViewById(R.id.unlock_label);
	}

	void setOnUnlockListener(OnCompleteListener listener) {
		unlockListener = listener;
	}

	void setOnOffsetChangeListener(OnOffsetChangeListener listener) {
		offsetListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sliderView.getLayoutParams();
		// At least 1, so the offset division never divides by zero when the thumb fills the bar.
		int maxMargin = Math.max(1, getWidth() - sliderView.getWidth());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Only a touch on the thumb starts a slide.
			if (event.getX() < params.leftMargin || event.getX() > params.leftMargin + sliderView.getWidth())
				return false;
			// Keeps the finger's spot on the thumb so the thumb does not jump.
			touchOffset = (int) event.getX() - params.leftMargin;
			return true;
		case MotionEvent.ACTION_MOVE:
			// Clamped to 0..maxMargin. E.g. bar 500, thumb 100: maxMargin is 400; a finger at 250
			// with touchOffset 30 gives margin 220 and offset 1 - 220/400 = 0.45.
			params.leftMargin = Math.max(0, Math.min(maxMargin, (int) event.getX() - touchOffset));
			sliderView.requestLayout();
			// 1 at the start, 0 at the end: what is left of the slide.
			if (offsetListener != null)
				offsetListener.onOffsetChanged(1f - (float) params.leftMargin / maxMargin);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Only the very end counts; with no unlock listener the thumb slides back.
			if (params.leftMargin >= maxMargin && unlockListener != null) {
				unlockListener.onComplete();
			} else {
				ValueAnimator animator = ValueAnimator.ofInt(params.leftMargin, 0);
				animator.addUpdateListener(new UnlockBarAnimatorListener(this, params));
				animator.start();
				// Reports 1 at once, before the thumb returns.
				if (offsetListener != null)
					offsetListener.onOffsetChanged(1f);
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
