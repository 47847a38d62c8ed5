/*
 * Keeps one row's position and, on click, creates that group's shortcut. It uses the adapter's
 * name and group id at that position, the group_shortcut resource, and the theme's group_shortcut
 * bitmap.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class GroupShortcutClickListener implements View.OnClickListener {
  final GroupShortcutAdapter adapter;
  final int position;

  GroupShortcutClickListener(GroupShortcutAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    // parseInt throws NumberFormatException if the stored group id is not a decimal int, and
    // nothing here catches it.
    this.adapter.createShortcut(this.adapter.names.get(this.position), R.drawable.group_shortcut, Integer.parseInt(this.adapter.groupIds.get(this.position)), this.adapter.themeManager.getBitmap("group_shortcut", this.adapter.themeResources));
  }
}
