package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Forwards a long press on a favorites row to the row's inner layout (single_fav_layout), so that layout's
 * own long-click handler runs.
 */
class ContactLongClickListener implements AdapterView.OnItemLongClickListener {
    final FavoritesFragment owner;

    ContactLongClickListener(FavoritesFragment owner) {
        this.owner = owner;


    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // Rows without a name are not handled.
        if (owner.getListAdapter().getCount() != 0 && !((TextView) view
                .findViewById(R.id.name)).getText().toString()
                .equals("")) {
            LinearLayout favLayout = (LinearLayout) view.findViewById(R.id.single_fav_layout);
            try {
                // Any exception from the forwarded long click is dropped. The press is still
                // reported as consumed.
                favLayout.performLongClick();

            } catch (Exception e) {
            }
        }
        return true;
    }
}
