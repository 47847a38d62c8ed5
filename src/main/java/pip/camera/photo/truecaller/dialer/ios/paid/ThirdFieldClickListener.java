/*
 * Adds a form row labelled with the job title entry's current text, then greys out and disables
 * that entry so the same field cannot be added again; RemoveFieldClickListener re-enables it when
 * a row with matching text is removed.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class ThirdFieldClickListener implements View.OnClickListener {
    final ContactCardHost host;

    ThirdFieldClickListener(ContactCardHost contactCardHost) {
        this.host = contactCardHost;
    }

    @Override
    public void onClick(View view) {
        String label = this.host.activity.jobTitleEntry.getText() + "";
        this.host.addRow(label);
        this.host.activity.jobTitleEntry.setTextColor(this.host.activity.getResources().getColor(R.color.LightGrey));
        this.host.activity.jobTitleEntry.setEnabled(false);
    }
}
