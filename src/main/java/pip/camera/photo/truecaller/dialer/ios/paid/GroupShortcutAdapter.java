/*
 * Backs a list of contact groups, one row per name, and each row's add button creates a
 * home-screen shortcut for that group. names and groupIds are parallel lists read by the same
 * position. Rows are styled from the current theme through ThemeManager. createShortcut builds a
 * launch intent for Starting_Activity carrying the group id, then asks the launcher to place it
 * through the INSTALL_SHORTCUT broadcast.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class GroupShortcutAdapter extends BaseAdapter {
  Context context;
  ArrayList<String> names;
  ArrayList<String> groupIds;
  LayoutInflater inflater;
  ThemeManager themeManager;
  Resources themeResources;
  /**
   * Largest theme bitmap width and height, in pixels, that the small-icon branch accepts. Anything
   * wider or taller is rescaled to exactly 256 by 256.
   */
  static final int THEME_SHORTCUT_MAX_SIZE = 256;

  public GroupShortcutAdapter(ArrayList<String> names, ArrayList<String> groupIds, Context context) {
    this.names = names;
    this.groupIds = groupIds;
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
    this.themeManager = new ThemeManager(context);
    this.themeResources = this.themeManager.getThemeResources();
  }

  @Override
  public int getCount() {
    // The row count comes from names alone, so groupIds must hold at least as many entries or a
    // click will index past its end.
    return this.names.size();
  }

  @Override
  public Object getItem(int position) {
    // No item objects or ids are exposed; the row click listener reads names and groupIds by
    // position instead.
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0L;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    GroupShortcutViewHolder holder;

    // Rows are inflated once and then recycled. The holder kept in the view's tag already has the
    // themed child views, so they are not looked up or restyled again.
    if (view == null) {
      view = this.inflater.inflate(R.layout.icon_creater_grouplist_each_view, parent, false);
      holder = new GroupShortcutViewHolder(this, view);
      view.setTag(holder);
    } else {
      holder = (GroupShortcutViewHolder)view.getTag();
    }

    holder.nameText.setText(this.names.get(position));
    // A new listener is bound on every call because a recycled row may now show a different
    // position.
    holder.addButton.setOnClickListener(new GroupShortcutClickListener(this, position));
    return view;
  }

  final void createShortcut(String label, int iconId, int groupId, Bitmap iconBitmap) {
    Intent intent = new Intent(this.context.getApplicationContext(), Starting_Activity.class);
    // The shortcut reopens Starting_Activity with GoTo set to GoToContacts and ShortcutGroup set
    // to the group id.
    intent.putExtra("GoTo", "GoToContacts");
    intent.putExtra("ShortcutGroup", groupId);
    intent.setAction(Intent.ACTION_MAIN);
    Intent shortcutIntent = new Intent();
    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
    shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
    // A null bitmap adds no icon extra at all. A bitmap within 256 by 256 is not sent itself; the
    // packaged resource iconId is used instead. Example: a 512 by 300 bitmap fails the
    // height-and-width test, goes to the last branch, and is scaled to 256 by 256.
    if (iconBitmap == null) {
    } else if (iconBitmap.getWidth() <= THEME_SHORTCUT_MAX_SIZE && iconBitmap.getHeight() <= THEME_SHORTCUT_MAX_SIZE) {
      Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(this.context.getApplicationContext(), iconId);
      shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
    } else {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      iconBitmap = Bitmap.createScaledBitmap(iconBitmap, THEME_SHORTCUT_MAX_SIZE, THEME_SHORTCUT_MAX_SIZE, true);
      iconBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
      // The scaled Bitmap object itself travels in the intent as the icon.
      shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, iconBitmap);
    }

    // Launchers receive this action as the request to add a home-screen shortcut built from the
    // extras above.
    shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
    this.context.getApplicationContext().sendBroadcast(shortcutIntent);
    Toast.makeText(this.context, '"' + label + "\" Shortcut is added to home screen.", Toast.LENGTH_SHORT).show();
  }
}
