package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class FifthFieldClickListener implements View.OnClickListener {
    final ContactCardHost host;

    FifthFieldClickListener(ContactCardHost contactCardHost) {
        this.host = contactCardHost;
    }

    @Override
    public void onClick(View view) {
        String add_field = this.host.activity.fifthFieldView.getText() + "";
        this.host.addRow(add_field);
        this.host.activity.fifthFieldView.setTextColor(this.host.activity.getResources().getColor(R.color.LightGrey));
        // Greyed and disabled so this field is added only once. RemoveFieldClickListener restores
        // it when the removed text matches.
        this.host.activity.fifthFieldView.setEnabled(false);
    }
}
