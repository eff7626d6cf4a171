// Stand-in for achartengine (not served by any registry here): only what GraphActivity calls.
// Drawing is a renderer's work: this view only keeps what the chart is built from and shows one
// plain colour.
package org.achartengine;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import org.achartengine.renderer.DefaultRenderer;

public class GraphicalView extends View {
    private final Object series;
    private final DefaultRenderer renderer;

    /**
     * Draws no chart, unlike achartengine's view.
     */
    GraphicalView(Context context, Object series, DefaultRenderer renderer) {
        super(context);
        this.series = series;
        this.renderer = renderer;
        setBackgroundColor(Color.LTGRAY);
    }

    /** The CategorySeries of a pie chart, or the XYMultipleSeriesDataset of the others. */
    public Object getSeries() {
        return series;
    }
}
