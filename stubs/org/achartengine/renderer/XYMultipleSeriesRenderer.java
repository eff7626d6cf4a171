// Stand-in for achartengine (not served by any registry here): only what GraphActivity calls.
package org.achartengine.renderer;

import java.util.HashMap;
import java.util.Map;

/**
 * Axis, label and spacing settings are stored but never read here; achartengine draws the chart
 * with them.
 */
public class XYMultipleSeriesRenderer extends DefaultRenderer {
    private final Map<Double, String> xTextLabels = new HashMap<Double, String>();
    private int marginsColor, xLabels;
    private double barSpacing, xAxisMin, xAxisMax, yAxisMin, yAxisMax;
    private String xTitle, yTitle;

    public void setMarginsColor(int color) {
        marginsColor = color;
    }

    public void setBarSpacing(double spacing) {
        barSpacing = spacing;
    }

    public void setXAxisMin(double min) {
        xAxisMin = min;
    }

    public void setXAxisMax(double max) {
        xAxisMax = max;
    }

    public void setYAxisMin(double min) {
        yAxisMin = min;
    }

    public void setYAxisMax(double max) {
        yAxisMax = max;
    }

    public void setXTitle(String title) {
        xTitle = title;
    }

    public void setYTitle(String title) {
        yTitle = title;
    }

    public void setXLabels(int labels) {
        xLabels = labels;
    }

    public void addXTextLabel(double x, String text) {
        xTextLabels.put(x, text);
    }
}
