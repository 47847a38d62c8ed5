/*
 * Sends a click on a contact-form row's action view to the row's owner, together with that row's
 * label and number field.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * One instance is built for each row, so the label and field it holds identify which row was
 * clicked. The clicked view is passed along as well.
 */
class ActionClickListener implements View.OnClickListener {
    final AddContactRowClick owner;
    final TextView labelView;
    final EditText numberField;

    ActionClickListener(AddContactRowClick owner, TextView labelView, EditText numberField) {
        this.owner = owner;
        this.labelView = labelView;
        this.numberField = numberField;
    }

    @Override
    public void onClick(View view) {
        owner.showFieldMenu(labelView,numberField, view);
    }
}
