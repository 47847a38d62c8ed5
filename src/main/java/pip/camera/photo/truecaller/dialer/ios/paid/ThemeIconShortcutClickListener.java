/*
 * On click, asks the icon-creation activity to add the theme-icon shortcut. It passes the
 * activity's label, the app icon resource id, and the theme's theme_icon_shortcut bitmap.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ThemeIconShortcutClickListener implements View.OnClickListener {
  final Icon_Create activity;

  ThemeIconShortcutClickListener(Icon_Create activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.createShortcut(this.activity.themeIconShortcut, R.drawable.icon, this.activity.themeManager.getBitmap("theme_icon_shortcut", this.activity.themeResources));
  }
}
