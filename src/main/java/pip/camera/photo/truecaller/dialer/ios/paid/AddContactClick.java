/*
 * Handles a tap on the add-contact control: it saves the typed number as the fragment's
 * selectedNumber, looks it up as a contact, and depending on the result opens a full-screen
 * transparent popup with create, add-to-existing and cancel choices. The popup's inner layout is
 * stored on the fragment as contentLayout and slid up. Each button and the outer area get
 * listeners that slide that layout back down before the dialog is dismissed.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import pip.camera.photo.truecaller.dialer.ios.paid.share.ContactUtils;

class AddContactClick implements android.view.View.OnClickListener {

	final DialpadFragment dialer;

	AddContactClick(DialpadFragment dialerFragment) {
		dialer = dialerFragment;
	}

	@Override
	public void onClick(View v) {

		// Captured here because the runnables started from the popup read selectedNumber after the
		// dialog is gone.
		dialer.selectedNumber = dialer.numberTextView.getText().toString();
		String contactId = ContactUtils.getContactId(dialer.hostActivity, dialer.selectedNumber);
		if (contactId == "") {
			final Dialog addContactPopup = new Dialog(dialer.hostActivity);
			addContactPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
			addContactPopup.setContentView(R.layout.addcontactpopup);
			Window window = addContactPopup.getWindow();
			window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			RelativeLayout touchOutside = (RelativeLayout) addContactPopup.findViewById(R.id.rela_popup);

			// Assigned before slideUpContent is called; the popup listeners later start their
			// slide-down animation on this same field.
			dialer.contentLayout = (LinearLayout) addContactPopup.findViewById(R.id.pop_lin);
			dialer.slideUpContent();

			Button createContactButton = (Button) addContactPopup.findViewById(R.id.createcontact);
			Button addToContactButton = (Button) addContactPopup.findViewById(R.id.addtocontact);
			Button cancelButton = (Button) addContactPopup.findViewById(R.id.btnCancel);
			addContactPopup.show();

			touchOutside.setOnClickListener(new PopupDismissClick(this, addContactPopup));

			createContactButton.setOnClickListener(new CreateContactClick(this, addContactPopup));

			addToContactButton.setOnClickListener(new AddToContactClick(this, addContactPopup));

			cancelButton.setOnClickListener(new CancelClick(this, addContactPopup));
		}
	}
}
