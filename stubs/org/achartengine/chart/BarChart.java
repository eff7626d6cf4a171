// Stand-in for achartengine (not served by any registry here): only what GraphActivity calls.
package org.achartengine.chart;

public class BarChart {
    /**
     * Only DEFAULT; achartengine also has STACKED.
     */
    public enum Type { DEFAULT }
}
