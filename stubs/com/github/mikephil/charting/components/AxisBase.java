/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x shape), which no registry here
 * serves: an axis of a chart, holding the formatter of its labels.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {
    private IAxisValueFormatter valueFormatter;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * This is null until a formatter is set, so the chart draws no labels, unlike MPAndroidChart,
     * which falls back to a default number formatter.
     */
    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
