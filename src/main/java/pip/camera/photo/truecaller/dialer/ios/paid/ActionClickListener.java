package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Passes a click on to owner.showFieldMenu with the label and input of one field row, plus the
 * clicked view.
 */
class ActionClickListener implements View.OnClickListener {
    final AddContactRowClick owner;
    final TextView textView;
    final EditText editText;

    ActionClickListener(AddContactRowClick aNumberClickListener, TextView textView, EditText editText) {
        this.owner = aNumberClickListener;
        this.textView = textView;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        owner.showFieldMenu(textView,editText, view);
    }
}
