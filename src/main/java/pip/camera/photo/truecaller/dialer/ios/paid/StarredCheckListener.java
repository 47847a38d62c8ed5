/*
 * Copies the remember checkbox state into FavoritesFragment.rememberChoice.
 * DefaultNumberSelectListener reads it when a number is picked to decide whether to save that
 * number.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.widget.CompoundButton;

class StarredCheckListener implements CompoundButton.OnCheckedChangeListener {
    final FavoritesFragment owner;

    StarredCheckListener(FavoritesFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        owner.rememberChoice = isChecked;
    }
}
