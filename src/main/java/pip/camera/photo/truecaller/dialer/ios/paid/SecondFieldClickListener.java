package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class SecondFieldClickListener implements View.OnClickListener {
    final ContactCardHost host;

    SecondFieldClickListener(ContactCardHost contactCardHost) {
        this.host = contactCardHost;
    }

    @Override
    public void onClick(View view) {
        String add_field = this.host.activity.secondFieldView.getText() + "";
        this.host.addRow(add_field);
        this.host.activity.secondFieldView.setTextColor(this.host.activity.getResources().getColor(R.color.LightGrey));
        // Greyed and disabled so this field is added only once. RemoveFieldClickListener restores
        // it when the removed text matches.
        this.host.activity.secondFieldView.setEnabled(false);
    }
}
