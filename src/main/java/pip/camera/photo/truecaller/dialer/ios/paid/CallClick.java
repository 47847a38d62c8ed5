/*
 * Places a call for the typed number, or brings back the last dialed one. When the field is empty,
 * the number stored under lastdialednumber is shown and looked up but not dialed, so a second
 * press calls it. A non-empty number is saved and the field is cleared. An ACTION_CALL intent is
 * then started, with the SIM slot taken from the saved switches: a per-call chooser, a preferred
 * slot, or slot 1 when dual SIM is off.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.View;
import pip.camera.photo.truecaller.dialer.ios.paid.ads.AdsManager;
import pip.camera.photo.truecaller.dialer.ios.paid.photo.SearchContact;

class CallClick implements android.view.View.OnClickListener {

	final DialpadFragment dialer;

	CallClick(DialpadFragment dialerFragment) {
		dialer = dialerFragment;
	}
    @SuppressLint("NewApi")
	@Override
	public void onClick(View v) {

		dialer.nextResultIndex = 0;
		dialer.showDigitButtons();

		String dialNumber = dialer.numberTextView.getText().toString().trim();
		String lastDialedNumber = dialer.settingsPrefs.getString("lastdialednumber", "");
		if (dialNumber.isEmpty() && lastDialedNumber != "") {
			dialer.numberTextView.setText(lastDialedNumber);
			AdsManager.getInstance().setSearchText(lastDialedNumber);
			if (AdsManager.getInstance().getSearchResults().size() > 0) {
				SearchContact result = AdsManager.getInstance().getSearchResults().get(0);
				dialer.loadContactPhoto(result.getNumber());
				dialer.setupSpeedDials();
				dialer.nameTextView.setText(result.getName());
			} else {
				dialer.nameTextView.setText("");
			}
		}
		if (!dialNumber.equals("")) {

			SharedPreferences.Editor editor = dialer.settingsPrefs.edit();
			editor.putString("lastdialednumber", dialNumber);
			// commit writes synchronously, so the saved number is in place before the call screen
			// starts.
			editor.commit();

			dialer.nameTextView.setText("");
			dialer.numberTextView.setText("");
			dialer.resetCallButton();
			dialer.fadeInCallButton();

			final Intent intent = new Intent(Intent.ACTION_CALL);
			// Uri.encode keeps characters such as # from being read as URI syntax, so 12# is sent
			// as tel:12%23.
			intent.setData(Uri.parse("tel:" + Uri.encode(dialNumber)));

			// check whether dual SIM mode is enabled and whether the user is asked per call
			// or a preferred SIM slot is used.
			dialer.dualSimEnabled = dialer.settingsPrefs.getBoolean("offondualsimservice", false);
			dialer.alwaysAskSim = dialer.settingsPrefs.getBoolean("offonalwaysask", false);
			dialer.preferSim1 = dialer.settingsPrefs.getBoolean("offonsim1", false);
			dialer.preferSim2 = dialer.settingsPrefs.getBoolean("offonsim2", false);
			if (dialer.dualSimEnabled) {
				if (dialer.alwaysAskSim) {
					// USER IS ALWAYS ASKED WHICH SIM TO USE
					final CharSequence[] items = { "SIM 1", "SIM 2" };
					AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(dialer.getActivity(), android.R.style.Theme_Holo_Light_Dialog));
					builder.setTitle("Select SIM");
					// SimSelectClick receives the chosen row index, 0 or 1, and starts the call
					// itself; this method returns before the user picks.
					builder.setItems(items, new SimSelectClick(this, intent));
					builder.show();
				} else {
					// USE THE PREFERRED SIM SLOT
					if (dialer.preferSim1) {
						new PhoneAccountHelper().attachPhoneAccount(intent, 0);
						intent.putExtra("com.android.phone.extra.slot", 0);
						intent.putExtra("simSlot", 0);
						dialer.startActivity(intent);
					} else {
						// Slot indexes are zero-based, so 1 is the second SIM. Any state other
						// than preferSim1, including both switches off, falls to slot 1.
						new PhoneAccountHelper().attachPhoneAccount(intent, 1);
						intent.putExtra("com.android.phone.extra.slot", 1);
						intent.putExtra("simSlot", 1);
						dialer.startActivity(intent);
					}
				}
			} else {
				// DUAL SIM MODE DISABLED
				intent.putExtra("com.android.phone.extra.slot", 1);
				intent.putExtra("simSlot", 1);
				dialer.startActivity(intent);
			}
		}
	}
}
