/*
 * On click, asks the icon-creation activity to add the favourites shortcut. It passes the
 * activity's label, the bundled fav_shortcut resource id, and the theme's fav_shortcut bitmap.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class FavShortcutClickListener implements View.OnClickListener {
  final Icon_Create activity;

  FavShortcutClickListener(Icon_Create activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.createShortcut(this.activity.favShortcut, R.drawable.fav_shortcut, this.activity.themeManager.getBitmap("fav_shortcut", this.activity.themeResources));
  }
}
