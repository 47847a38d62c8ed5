/*
 * Holds the child views of one group row, found once when the row is inflated and themed right
 * away. Text and divider colours and the icon and button drawables all come from the adapter's
 * ThemeManager and theme resources. Because styling happens only here, getView sets just the name
 * and the click listener on recycled rows.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class GroupShortcutViewHolder {
  final GroupShortcutAdapter adapter;
  TextView nameText;
  ImageView iconImage;
  Button addButton;
  View divider;

  public GroupShortcutViewHolder(GroupShortcutAdapter adapter, View view) {
    this.adapter = adapter;
    this.nameText = (TextView)view.findViewById(R.id.textView1);
    this.nameText.setTextColor(adapter.themeManager.getColor("common_text_color", adapter.themeResources));
    this.iconImage = (ImageView)view.findViewById(R.id.group_shortcut_image);
    this.iconImage.setImageDrawable(adapter.themeManager.getDrawable("group_shortcut", adapter.themeResources));
    this.addButton = (Button)view.findViewById(R.id.group_shortcut_btn);
    this.addButton.setBackground(adapter.themeManager.getDrawable("icon_creater_add_button", adapter.themeResources));
    this.divider = view.findViewById(R.id.group_shortcut_divider);
    this.divider.setBackgroundColor(adapter.themeManager.getColor("divider_color", adapter.themeResources));
  }
}
