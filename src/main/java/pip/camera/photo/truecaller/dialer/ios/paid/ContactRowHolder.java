/*
 * Holds the views of one row in the group list, along with the fragment that owns the list.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.TextView;

class ContactRowHolder {
    TextView nameView;
    View rowView;
    final ContactGroupFragment owner;

    ContactRowHolder(ContactGroupFragment contactGroupFragment) {
        this.owner = contactGroupFragment;
    }
}
