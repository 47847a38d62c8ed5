/*
 * Scroll listener that hides the fragment's intro overlay the first time the list's scroll state
 * changes while the overlay is visible. onScroll does nothing.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.AbsListView;

class ScrollHideListener implements AbsListView.OnScrollListener {

    final RecentCallsFragment fragment;

    ScrollHideListener(RecentCallsFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

        if (fragment.introLayout.getVisibility()==View.VISIBLE) fragment.introLayout.setVisibility(View.GONE);

    }

    @Override public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }
}
