// Stand-in for achartengine (not served by any registry here): only what GraphActivity calls.
package org.achartengine.renderer;

public class SimpleSeriesRenderer {
    private int color;
    private boolean displayChartValues;

    public void setColor(int color) {
        this.color = color;
    }

    public void setDisplayChartValues(boolean display) {
        displayChartValues = display;
    }
}
