/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x shape), which no registry here
 * serves: turns an axis value into the label drawn for it.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
