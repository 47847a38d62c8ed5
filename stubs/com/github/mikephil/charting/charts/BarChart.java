/*
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting, v3.0.x shape), which no
 * registry here serves: a view that draws its entries as simple bars from the bottom edge, scaled to
 * the highest one, each with the label its x-axis formatter gives under it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setData(BarData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        int count = 0;
        float max = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                count++;
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        }
        if (count == 0) {
            return;
        }
        float labelHeight = textPaint.getTextSize() * 1.5f;
        float slot = (float) getWidth() / count;
        float bottom = getHeight() - labelHeight;
        int index = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                // Bars are placed by their order across all sets, not by their x, unlike
                // MPAndroidChart, which places each bar at its x value; here x only feeds the
                // label.
                float left = slot * index + slot / 4;
                float top = max > 0 ? bottom - bottom * entry.getY() / max : bottom;
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(left, top, left + slot / 2, bottom, barPaint);
                if (xAxis.getValueFormatter() != null) {
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entry.getX(), xAxis),
                            left + slot / 4, getHeight() - labelHeight / 4, textPaint);
                }
                index++;
            }
        }
    }
}
