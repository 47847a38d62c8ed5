/*
 * On click, asks the icon-creation activity to add the recents shortcut. It passes the activity's
 * label, the bundled recents_shortcut resource id, and the theme's recents_shortcut bitmap.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class RecentsShortcutClickListener implements View.OnClickListener {
  final Icon_Create activity;

  RecentsShortcutClickListener(Icon_Create activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.createShortcut(this.activity.recentsShortcut, R.drawable.recents_shortcut, this.activity.themeManager.getBitmap("recents_shortcut", this.activity.themeResources));
  }
}
