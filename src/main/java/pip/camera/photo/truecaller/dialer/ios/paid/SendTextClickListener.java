package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;

class SendTextClickListener implements View.OnClickListener {
	final ContactCardHost	owner;

	SendTextClickListener(final ContactCardHost owner) {
		this.owner = owner;
	}
	public void onClick(View v) {
		// Concatenating with "" turns the button's CharSequence into a String.
		owner.addRow("" + owner.activity.faxEntry.getText());
		owner.activity.faxEntry.setTextColor(owner.activity.getResources().getColor(R.color.LightGrey));
		// Greying out and disabling the button stops further taps from sending again.
		owner.activity.faxEntry.setEnabled(false);
	}
}
