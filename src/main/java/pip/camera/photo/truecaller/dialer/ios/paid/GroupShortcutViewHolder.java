package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Looks up a row's views once and themes them from the adapter's theme resources.
 */
class GroupShortcutViewHolder {
  final GroupShortcutAdapter adapter;
  TextView textView;
  ImageView imageView;
  Button button;
  View divider;

  public GroupShortcutViewHolder(GroupShortcutAdapter adapter, View view) {
    this.adapter = adapter;
    this.textView = (TextView)view.findViewById(R.id.textView1);
    this.textView.setTextColor(adapter.themeManager.getColor2("common_text_color", adapter.res));
    this.imageView = (ImageView)view.findViewById(R.id.group_shortcut_image);
    this.imageView.setImageDrawable(adapter.themeManager.getDrawable2("group_shortcut", adapter.res));
    this.button = (Button)view.findViewById(R.id.group_shortcut_btn);
    // setBackground(Drawable) needs API 16 or later.
    this.button.setBackground(adapter.themeManager.getDrawable2("icon_creater_add_button", adapter.res));
    this.divider = view.findViewById(R.id.group_shortcut_divider);
    this.divider.setBackgroundColor(adapter.themeManager.getColor2("divider_color", adapter.res));
  }
}
