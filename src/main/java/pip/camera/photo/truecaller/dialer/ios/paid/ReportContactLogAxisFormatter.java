/*
 * Chart-library axis formatter built with a ReportForContactLog. It maps every value to an empty
 * string, so the axis it is set on shows no tick text.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

class ReportContactLogAxisFormatter implements IAxisValueFormatter {

    final ReportForContactLog reportForContactLog;

    ReportContactLogAxisFormatter(ReportForContactLog reportForContactLog) {
        this.reportForContactLog = reportForContactLog;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return "";
    }
}
