/*
 * Handles the number-type popup menu. Each pick reaches the add-contact activity through the
 * owning click listener and overwrites the type label with the item's title.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Puts the chosen number type (Mobile, Home or Work) into the main number's type label, which
 * SaveContactClickListener reads to store the number's type.
 */
class AddContactFieldMenuListener implements PopupMenu.OnMenuItemClickListener {
    final AddContactFieldClickListener owner;

    AddContactFieldMenuListener(AddContactFieldClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        owner.activity.takeNumberText.setText(item.getTitle().toString());
        // Returning true marks the click as consumed, so the menu does no further handling.
        return true;
    }
}
