/*
 * Only a finished page selection does anything: it finds the fragment now shown and calls that
 * page's own restyle method. The scroll callbacks are left empty.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Keeps startingTab on the page shown and lets that page restyle the bottom bar and background.
 */
class StartingPageChangeListener implements ViewPager.OnPageChangeListener {
    final Starting_Activity activity;

    StartingPageChangeListener(Starting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.startingTab = position;
        // The tag FragmentPagerAdapter gives its pages: "android:switcher:", then the pager id,
        // then the position.
        Fragment page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpage + ":" + position);
        // dividerView is hidden only while the DialpadFragment page shows.
        activity.dividerView.setVisibility(position == 3 ? View.GONE : View.VISIBLE);
        // The casts fix the page order: 0 FirstTabFragment, 1 CallTabsFragment, 2
        // ContactsMainFragment, 3 DialpadFragment, 4 SettingsFragment. A reordered pager must
        // change this switch too.
        switch (position) {
            case 0:
                ((FirstTabFragment) page).applyTheme();
                break;
            case 1:
                // Showing page 1 hides missedCallBadge.
                activity.missedCallBadge.hide();
                ((CallTabsFragment) page).applyTheme();
                break;
            case 2:
                ((ContactsMainFragment) page).applyStyle();
                break;
            case 3:
                ((DialpadFragment) page).setupMainLayout();
                break;
            case 4:
                ((SettingsFragment) page).setupMainView();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
