// Stand-in for achartengine (not served by any registry here): only what GraphActivity calls.
package org.achartengine.renderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Setters only store values that nothing reads; achartengine's renderer returns them through
 * getters and draws with them.
 */
public class DefaultRenderer {
    private final List<SimpleSeriesRenderer> seriesRenderers = new ArrayList<SimpleSeriesRenderer>();
    private String chartTitle;
    private float chartTitleTextSize;
    private boolean zoomButtonsVisible, antialiasing, showGrid, panX, panY;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        seriesRenderers.add(renderer);
    }

    public void setChartTitle(String title) {
        chartTitle = title;
    }

    public void setChartTitleTextSize(float size) {
        chartTitleTextSize = size;
    }

    public void setZoomButtonsVisible(boolean visible) {
        zoomButtonsVisible = visible;
    }

    public void setAntialiasing(boolean antialiasing) {
        this.antialiasing = antialiasing;
    }

    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
    }

    public void setPanEnabled(boolean x, boolean y) {
        panX = x;
        panY = y;
    }
}
