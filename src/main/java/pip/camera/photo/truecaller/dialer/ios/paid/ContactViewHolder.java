/*
 * Caches a contact row's name text and background view so binding does not repeat the view
 * lookups.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.TextView;

class ContactViewHolder {
    final ContactListFragment owner;
    TextView nameView;
    View rowView;

    ContactViewHolder(ContactListFragment owner) {
        this.owner = owner;
    }
}
