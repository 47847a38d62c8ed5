/*
 * Holds the views of one row in the all-calls list. CallLogAdapter.newView fills it once and
 * stores it as the row's tag, and bindView reads it on every reuse.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one row of the all-calls list. The delete button's tag is the row's cursor position, and
 * rowView is the whole row, which slides out when the call is deleted.
 */
class CallLogRow {
    View rowView;
    ImageView typeIcon;
    TextView nameText;
    TextView dateText;
    ImageView infoIcon;
    View deleteButton;
    View divider;
}
