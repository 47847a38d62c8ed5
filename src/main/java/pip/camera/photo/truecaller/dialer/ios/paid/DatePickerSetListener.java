package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickerSetListener implements DatePickerDialog.OnDateSetListener {

    final DatePickerClickListener owner;

    DatePickerSetListener(DatePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month,
                          int day) {
        // month arrives zero-based, so one is added; there is no zero padding. Day 5 of March
        // becomes "5/3/" followed by the year.
        String date = day + "/" + (month + 1) + "/" + year;
        owner.activity.dobField.setText(date);
    }
}
