/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.0.x shape), which no registry here
 * serves: the horizontal axis, whose labels are drawn under the bars.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
