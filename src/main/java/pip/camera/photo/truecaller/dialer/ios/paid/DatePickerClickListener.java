/*
 * Opens a DatePickerDialog set to today's date and hands the chosen date to DatePickerSetListener,
 * which gets a reference to this listener.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickerClickListener implements View.OnClickListener {
	final AddNewContactActivity activity;
  
	DatePickerClickListener(AddNewContactActivity addNewContactActivity) {
		activity = addNewContactActivity;
	}

	@Override
	public void onClick(View view) {
		// A new Calendar is made on each click, so the picker always opens on the current date.
		// Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
		this.activity.calendar = Calendar.getInstance();
		int day = this.activity.calendar.get(Calendar.DAY_OF_MONTH);
		int month = this.activity.calendar.get(Calendar.MONTH);
		int year = this.activity.calendar.get(Calendar.YEAR);
		DatePickerSetListener datePickerSetListener = new DatePickerSetListener(this);
		new DatePickerDialog(this.activity, datePickerSetListener, year,
				month, day).show();
	}
}
