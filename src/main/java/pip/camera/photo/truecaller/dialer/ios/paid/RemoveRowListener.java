package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.LinearLayout;

class RemoveRowListener implements View.OnClickListener {

    final LinearLayout layout;

    final View separator;

    final AddContactRowClick holder;


    RemoveRowListener(AddContactRowClick p, LinearLayout l, View s)
    {
        holder = p;
        layout = l;
        separator = s;
    }

    /**
     * Each removal drops two children from rowsLayout, the contact row and its separator.
     */
    @Override
    public void onClick(View v) {
        // remove the entire contact info layout
        holder.activity.formLayout.removeView(layout);
        // decrease the row count
        holder.activity.fieldIndex--;
        // now remove the separator
        holder.activity.formLayout.removeView(separator);
        // The separator is counted in rowCount too, so the count falls by two per removal.
        holder.activity.fieldIndex--;
    }

}
