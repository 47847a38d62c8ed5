/*
 * Removes one added row and its separator from the contact form, keeps fieldCount in step, and
 * makes the matching field entry usable again. Each instance holds the row, separator and label it
 * was created with.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.LinearLayout;

class RemoveFieldClickListener implements View.OnClickListener {
    final ContactCardHost host;
    /**
     * The label the row was created with; it is compared against each entry's text to find which
     * entry to restore.
     */
    final String fieldText;
    final View separator;
    final LinearLayout row;

    RemoveFieldClickListener(ContactCardHost contactCardHost, LinearLayout rowLayout, View separatorView, String label) {
        this.host = contactCardHost;
        this.row = rowLayout;
        this.separator = separatorView;
        this.fieldText = label;
    }

    @Override
    public void onClick(View view) {
        this.host.activity.formLayout.removeView(this.row);
        // fieldCount goes down once per removed view, so the row and its separator together lower
        // it by two.
        this.host.activity.fieldCount--;
        this.host.activity.formLayout.removeView(this.separator);
        this.host.activity.fieldCount--;
        // Only the first entry whose text equals the label is restored, getting back the themed
        // "add_contact_values" color and its enabled state.
        if (this.fieldText.equals(this.host.activity.notesEntry.getText())) {
            this.host.activity.notesEntry.setTextColor(this.host.activity.themeManager.getColor("add_contact_values", this.host.activity.resources));
            this.host.activity.notesEntry.setEnabled(true);
        } else if (this.fieldText.equals(this.host.activity.faxEntry.getText())) {
            this.host.activity.faxEntry.setTextColor(this.host.activity.themeManager.getColor("add_contact_values", this.host.activity.resources));
            this.host.activity.faxEntry.setEnabled(true);
        } else if (this.fieldText.equals(this.host.activity.websiteEntry.getText())) {
            this.host.activity.websiteEntry.setTextColor(this.host.activity.themeManager.getColor("add_contact_values", this.host.activity.resources));
            this.host.activity.websiteEntry.setEnabled(true);
        } else if (this.fieldText.equals(this.host.activity.jobTitleEntry.getText())) {
            this.host.activity.jobTitleEntry.setTextColor(this.host.activity.themeManager.getColor("add_contact_values", this.host.activity.resources));
            this.host.activity.jobTitleEntry.setEnabled(true);
        } else if (this.fieldText.equals(this.host.activity.ringtoneEntry.getText())) {
            // Clearing ringtonePath also stops the save listener from assigning a ringtone, since
            // that step skips a blank path.
            this.host.activity.ringtonePath = "";
            this.host.activity.ringtoneEntry.setTextColor(this.host.activity.themeManager.getColor("add_contact_values", this.host.activity.resources));
            this.host.activity.ringtoneEntry.setEnabled(true);
        } else if (this.fieldText.equals(this.host.activity.groupEntry.getText())) {
            this.host.activity.groupEntry.setTextColor(this.host.activity.themeManager.getColor("add_contact_values", this.host.activity.resources));
            this.host.activity.groupEntry.setEnabled(true);
        }
        // Example: with fieldCount at 12 before the click, it drops to 10, which is below 11, so
        // the add-another-field button shows again.
        if (this.host.activity.fieldCount < 11) {
            this.host.activity.addAnotherField.setVisibility(View.VISIBLE);
        }
    }
}
