/*
 * Item-click listener that ContactGroupFragment puts on its list in onStart; it keeps that
 * fragment but runs no code when a row is tapped.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.AdapterView;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactGroupFragment fragment;

    ContactItemClickListener(ContactGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

    }
}
