/*
 * Switches Starting_Activity's shared pager to page index 2 and raises the static
 * AdState.addingFavourite flag.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ShowTabListener implements View.OnClickListener {
    final FavoritesFragment owner;

    ShowTabListener(FavoritesFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        Starting_Activity.viewPager.setCurrentItem(2);
        AdState.addingFavourite = true;
    }
}
