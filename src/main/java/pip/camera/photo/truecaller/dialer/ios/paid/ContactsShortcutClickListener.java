/*
 * On click, asks the icon-creation activity to add the contacts shortcut. It passes the activity's
 * contacts label, the bundled contacts icon resource id, and the theme's contacts_shortcut bitmap.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ContactsShortcutClickListener implements View.OnClickListener {
  final Icon_Create activity;

  ContactsShortcutClickListener(Icon_Create activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.createShortcut(this.activity.contactsShortcut, R.drawable.contacts_shortcut, this.activity.themeManager.getBitmap("contacts_shortcut", this.activity.themeResources));
  }
}
