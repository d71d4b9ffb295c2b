/*
 * Builds one chart data set from the items, keeping their order: entry i and colour i both come
 * from item i. BodyCompositionChart relies on that order when it maps a tapped angle back to an
 * index.
 */
package velrato.android.virtuagym.structure.presentation.screen.progress.bodycomposition.view.chart;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a pie data set from chart items: one slice per item with its value, label and colour.
 */
public final class PieDataSetFactory {
    /**
     * The single shared instance; callers reach create through PieDataSetFactory.Companion.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public PieDataSet create(List<PieChartItem> items, float sliceSpace) {
            List<PieEntry> entries = new ArrayList<>();
            List<Integer> colors = new ArrayList<>();
            for (PieChartItem item : items) {
                entries.add(new PieEntry(item.value, item.label));
                colors.add(item.color);
            }
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setColors(colors);
            // A gap of 0 draws the slices touching each other.
            dataSet.setSliceSpace(sliceSpace);
            return dataSet;
        }
    }
}
