package velrato.android.virtuagym.structure.presentation.screen.progress.bodycomposition.view.chart;

/**
 * One slice of a pie chart: its caption, its value and its colour.
 */
public final class PieChartItem {
    public final String label;
    public final float value;
    public final int color;

    public PieChartItem(String label, float value, int color) {
        this.label = label;
        this.value = value;
        this.color = color;
    }
}
