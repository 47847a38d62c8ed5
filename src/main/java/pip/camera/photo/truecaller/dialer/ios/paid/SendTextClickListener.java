package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class SendTextClickListener implements View.OnClickListener {
	final ContactCardHost	owner;

	SendTextClickListener(final ContactCardHost owner) {
		this.owner = owner;
	}
	public void onClick(View v) {
		// Concatenating with "" turns the entry's CharSequence into a String.
		owner.addRow("" + owner.activity.faxEntry.getText());
		owner.activity.faxEntry.setTextColor(owner.activity.getResources().getColor(R.color.LightGrey));
		// Greyed and disabled so the fax field is added only once. RemoveFieldClickListener
		// restores it when the removed text matches.
		owner.activity.faxEntry.setEnabled(false);
	}
}
