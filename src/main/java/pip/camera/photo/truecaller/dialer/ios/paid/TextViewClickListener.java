package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.TextView;

class TextViewClickListener implements View.OnClickListener {
    final ContactCardHost host;
    final TextView labelView;

    TextViewClickListener(ContactCardHost contactCardHost, TextView textView) {
        this.host = contactCardHost;
        this.labelView = textView;
    }

    @Override
    public void onClick(View view) {
        // Passes the label captured at construction, not the clicked view, to showGroupPicker.
        this.host.activity.showGroupPicker(this.labelView);
    }
}
