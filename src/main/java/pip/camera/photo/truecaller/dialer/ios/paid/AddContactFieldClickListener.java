/*
 * Shows a popup menu anchored on the clicked view, filled from the add-contact-field menu
 * resource. Item choices go to an AddContactFieldMenuListener, which is given this listener and
 * can reach the activity through its field.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.PopupMenu;

class AddContactFieldClickListener implements View.OnClickListener {
  final AddNewContactActivity activity;

  AddContactFieldClickListener(AddNewContactActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    PopupMenu popup = new PopupMenu(this.activity, v);
    popup.getMenuInflater().inflate(R.menu.popup_for_add_contact_field, popup.getMenu());
    popup.setOnMenuItemClickListener(new AddContactFieldMenuListener(this));
    popup.show();
  }
}
