/*
 * Reacts to a spinner choice on the contact log report. It recolours the shown item's text with
 * the theme's common_text_color and rebuilds the report for the chosen position.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ReportContactLogSpinnerListener implements AdapterView.OnItemSelectedListener {

    final ReportForContactLog reportForContactLog;

    ReportContactLogSpinnerListener(ReportForContactLog reportForContactLog) {
        this.reportForContactLog = reportForContactLog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        ((TextView) parent.getChildAt(0)).setTextColor(reportForContactLog.themeHelper.getColor("common_text_color", reportForContactLog.resources));
        // pos is the zero-based index of the selected entry, passed unchanged to updateReport.
        reportForContactLog.updateReport(pos);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
