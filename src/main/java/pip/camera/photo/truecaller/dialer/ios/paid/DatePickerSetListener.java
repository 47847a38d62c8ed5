package pip.camera.photo.truecaller.dialer.ios.paid;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickerSetListener implements DatePickerDialog.OnDateSetListener {

    final DobClickListener owner;

    DatePickerSetListener(DobClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month,
                          int day) {
        // month arrives zero-based and is written unchanged, without zero padding. Day 5 of March
        // becomes "5/2/" followed by the year.
        String temp = day + "/" + month + "/" + year;
        owner.activity.dobField.setText(temp);
    }
}
