/*
 * The spinner listener calls updateReport with the chosen position, so the counts, lines and bars
 * are filled only through it. updateReport scans the whole call log, keeps the rows of the three
 * basic types whose number matches, and writes per-type totals into typeViews and one bar per type
 * into the chart. TYPE_LABELS, TYPE_COLORS, typeViews and the bar index all share the order
 * incoming, outgoing, missed, and ReportContactLogAxisFormatter labels the x axis.
 */
package pip.camera.photo.truecaller.dialer.ios.paid;

import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.CallLog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneNumberUtils;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

/**
 * Call log analysis for one number (extras "name" and "number"): how many incoming, outgoing and
 * missed calls it has in the call log and how long they lasted. The spinner picks whether the bars
 * show the counts or the durations; each type's line below is drawn in its bar's colour.
 */
public class ReportForContactLog extends AppCompatActivity {
    ThemeManager themeHelper;
    Resources resources;
    String number;
    BarChart chart;
    TextView[] typeViews;

    /**
     * Index i holds call type i + 1, so these arrays line up with counts and durations.
     */
    static final String[] TYPE_LABELS = {"Incoming", "Outgoing", "Missed"};
    static final int[] TYPE_COLORS = {Color.rgb(76, 217, 100), Color.rgb(0, 122, 255), Color.rgb(255, 59, 48)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_for_contact_log);
        themeHelper = new ThemeManager(getBaseContext());
        resources = themeHelper.getThemeResources();
        // The detail screen sends the name as a String, the contact screen as its toolbar title.
        CharSequence name = getIntent().getCharSequenceExtra("name");
        number = getIntent().getStringExtra("number");

        TextView nameView = (TextView) findViewById(R.id.report_name);
        nameView.setText(name);
        nameView.setTextColor(themeHelper.getColor("common_text_color", resources));
        TextView numberView = (TextView) findViewById(R.id.report_number);
        numberView.setText(number);
        numberView.setTextColor(themeHelper.getColor("common_text_color", resources));

        typeViews = new TextView[]{(TextView) findViewById(R.id.report_incoming),
                (TextView) findViewById(R.id.report_outgoing), (TextView) findViewById(R.id.report_missed)};
        chart = (BarChart) findViewById(R.id.report_chart);
        // Set once with this activity; updateReport places the bars at x 0, 1 and 2.
        chart.getXAxis().setValueFormatter(new ReportContactLogAxisFormatter(this));

        // Each selection, the first one included, builds the report through the listener.
        Spinner spinner = (Spinner) findViewById(R.id.report_spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                new String[]{"Number of calls", "Duration of calls"});
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new ReportContactLogSpinnerListener(this));
    }

    /**
     * Counts and sums the durations of this number's calls by type (incoming 1, outgoing 2, missed
     * 3). pos 0 draws the counts as bars, pos 1 the durations in seconds.
     */
    void updateReport(int pos) {
        int[] counts = new int[3];
        long[] durations = new long[3];
        // Every call-log row is read and the filtering happens in the loop, where
        // PhoneNumberUtils.compare lets differently formatted forms of the number match.
        Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null);
        while (cursor.moveToNext()) {
            int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
            // Any other type is skipped, which keeps type - 1 a valid index into the three-slot
            // arrays.
            if (type >= CallLog.Calls.INCOMING_TYPE && type <= CallLog.Calls.MISSED_TYPE
                    && PhoneNumberUtils.compare(number, cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)))) {
                counts[type - 1]++;
                durations[type - 1] += cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DURATION));
            }
        }
        cursor.close();

        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        for (int i = 0; i < 3; i++) {
            typeViews[i].setText(TYPE_LABELS[i] + ": " + counts[i] + " calls, " + formatDuration(durations[i]));
            typeViews[i].setTextColor(TYPE_COLORS[i]);
            // x is the type index and y is the count for pos 0, otherwise the duration in seconds.
            // Example: 4 incoming calls totalling 125 s give bar 0 a height of 4 or 125 and the
            // line "Incoming: 4 calls, 02:05".
            entries.add(new BarEntry(i, pos == 0 ? counts[i] : durations[i]));
        }
        BarDataSet dataSet = new BarDataSet(entries, "Calls");
        // With an array of colours, bar i takes colour i, matching the text lines.
        dataSet.setColors(TYPE_COLORS);
        chart.setData(new BarData(dataSet));
        chart.invalidate();
    }

    /**
     * Seconds as "mm:ss", or "hh:mm:ss" from one hour on.
     */
    static String formatDuration(long seconds) {
        // Example: 3725 s gives h 1, m 2, s 5 and "01:02:05"; 125 s gives "02:05".
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h == 0 ? String.format("%02d:%02d", m, s) : String.format("%02d:%02d:%02d", h, m, s);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the slide-out replaces the default exit animation.
        overridePendingTransition(R.anim.hold, R.anim.myslideoutright);
    }
}
