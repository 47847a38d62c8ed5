/*
 * Holds the views of one row in the missed-calls list. CallLogAdapter2.newView fills it once and
 * stores it as the row's tag, and bindView reads it on every reuse.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one row of the missed-calls list. positionView's tag is the row's cursor position, and
 * rowLayout is the whole row, which slides out when the call is deleted.
 */
class CallLogViewHolder {
    View rowLayout;
    /**
     * Its click listener is the adapter, which casts the tag to Integer, so the tag must always be
     * a position.
     */
    View positionView;
    ImageView typeIcon;
    TextView nameText;
    TextView dateText;
    ImageView infoIcon;
    View deleteButton;
    View divider;
}
