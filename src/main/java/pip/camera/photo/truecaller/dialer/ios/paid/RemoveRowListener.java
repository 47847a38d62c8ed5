package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.LinearLayout;

class RemoveRowListener implements View.OnClickListener {

    final LinearLayout row;

    final View separator;

    final AddContactRowClick host;


    RemoveRowListener(AddContactRowClick rowClick, LinearLayout rowLayout, View separatorView)
    {
        host = rowClick;
        row = rowLayout;
        separator = separatorView;
    }

    /**
     * Each removal drops two children from formLayout, the contact row and its separator.
     */
    @Override
    public void onClick(View v) {
        // remove the entire contact info row
        host.activity.formLayout.removeView(row);
        // decrease the row count
        host.activity.fieldIndex--;
        // now remove the separator
        host.activity.formLayout.removeView(separator);
        // The separator is counted in fieldIndex too, so the count falls by two per removal.
        host.activity.fieldIndex--;
    }

}
