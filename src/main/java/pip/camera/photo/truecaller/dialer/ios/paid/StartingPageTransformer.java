/*
 * The pager calls transformPage for every visible page on each scroll step, with position being
 * the page's offset from centre in page widths. This class only picks which of Starting_Activity's
 * transform methods runs.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Applies the page transition effect chosen in settings ("transition_effect"): 0 default slide,
 * 1 fade in slide, 2 depth slide, 3 zoom out, 4 book.
 */
class StartingPageTransformer implements ViewPager.PageTransformer {
    final Starting_Activity activity;

    StartingPageTransformer(Starting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void transformPage(View page, float position) {
        // Read on each call, so a new transitionEffect applies from the next call.
        switch (activity.transitionEffect) {
            case 1:
                activity.applyFadeSlide(page, position);
                break;
            case 2:
                activity.applyScaleTransform(page, position);
                break;
            case 3:
                activity.applyDepthTransform(page, position);
                break;
            case 4:
                activity.resetTransform(page, position);
                activity.applyRotateTransform(page, position);
                break;
            // Any other value, 0 included, only resets.
            default:
                activity.resetTransform(page, position);
                break;
        }
    }
}
