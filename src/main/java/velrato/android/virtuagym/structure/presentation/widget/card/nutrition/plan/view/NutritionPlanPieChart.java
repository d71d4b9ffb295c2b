/*
 * Sets up a donut-style pie chart that shows slice values as percentages, with a transparent hole,
 * center text, no description, no legend and no touch rotation. load() builds the data set from a
 * list of PieChartItem through PieDataSetFactory, keeps it in the public dataSet field, and
 * redraws the chart.
 */
package velrato.android.virtuagym.structure.presentation.widget.card.nutrition.plan.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import velrato.android.virtuagym.structure.presentation.screen.progress.bodycomposition.view.chart.PieChartItem;
import velrato.android.virtuagym.structure.presentation.screen.progress.bodycomposition.view.chart.PieDataSetFactory;

import java.util.List;

public final class NutritionPlanPieChart extends PieChart {

    public PieDataSet dataSet;

    public NutritionPlanPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor's preview skips all styling, so the preview shows a plain PieChart.
        if (!isInEditMode()) {
            setUsePercentValues(true);
            setDescription(null);
            setDrawHoleEnabled(true);
            // Colour 0 is fully transparent ARGB, so whatever is behind the chart shows through
            // the hole.
            setHoleColor(0);
            setHoleRadius(40.0f);
            setTransparentCircleRadius(40.0f);
            setDrawCenterText(true);
            setRotationEnabled(false);
            ComponentBase legend = getLegend();
            legend.setEnabled(false);
        }
    }

    public final void load(List<PieChartItem> list) {
        // The factory also takes 4.0f. The resulting set replaces any earlier one, and
        // invalidate() forces the redraw.
        this.dataSet = PieDataSetFactory.Companion.create(list, 4.0f);
        PieDataSet pieDataSet = this.dataSet;
        setData(new PieData(pieDataSet));
        invalidate();
    }
}
