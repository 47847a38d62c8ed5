package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ThirdFieldClickListener implements View.OnClickListener {
    final ContactCardHost host;

    ThirdFieldClickListener(ContactCardHost contactCardHost) {
        this.host = contactCardHost;
    }

    @Override
    public void onClick(View view) {
        String add_field = this.host.activity.thirdFieldView.getText() + "";
        this.host.addRow(add_field);
        this.host.activity.thirdFieldView.setTextColor(this.host.activity.getResources().getColor(R.color.LightGrey));
        // Greyed and disabled so this field is added only once. RemoveFieldClickListener restores
        // it when the removed text matches.
        this.host.activity.thirdFieldView.setEnabled(false);
    }
}
