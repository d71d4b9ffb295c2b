/*
 * Draws a pie chart of items with a wide hole and turns each finger lift into either a slice index
 * or a cleared selection for the listener. setItems keeps its own copy of the items and hands the
 * same list to PieDataSetFactory, so the drawn slices and the touch mapping stay in step.
 * onTouchEvent measures the lift from the view centre and keeps only lifts inside the ring around
 * the hole. It then turns the position into an angle, and sliceAt walks the items' running shares
 * to find the slice under it.
 */
package velrato.android.virtuagym.structure.presentation.screen.progress.bodycomposition.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;

import app.fitness.bodycomposition.view.WaterChartListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The body composition pie, with a hole for the water circle. A tap on a slice selects it, a tap
 * in the hole or outside clears the selection.
 */
public class BodyCompositionChart extends PieChart {
    /**
     * Used both to size the drawn hole and as the inner bound of the tappable ring in
     * onTouchEvent, so changing it moves both together.
     */
    public static final float HOLE_RADIUS_PERCENT = 80f;

    /**
     * Starts empty, so a tap before setItems finds no slice and reports nothing selected.
     */
    private List<PieChartItem> items = new ArrayList<>();
    private WaterChartListener listener;

    public BodyCompositionChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescription(null);
        setDrawHoleEnabled(true);
        setHoleRadius(HOLE_RADIUS_PERCENT);
        setRotationEnabled(false);
        getLegend().setEnabled(false);
    }

    public void setItems(List<PieChartItem> items, boolean animate) {
        this.items = new ArrayList<>(items);
        // The animate flag only picks the slice gap passed on as sliceSpace: 2 when true, 0 when
        // false.
        setData(new PieData(PieDataSetFactory.Companion.create(this.items, animate ? 2f : 0f)));
        invalidate();
    }

    public void setListener(WaterChartListener listener) {
        this.listener = listener;
    }

    /** The pie's diameter in pixels: the smaller side of the view. */
    public float getDiameter() {
        return Math.min(getWidth(), getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is acted on. Every event returns true and PieChart's own touch handling
        // is never called, so the chart keeps receiving the whole gesture.
        if (event.getAction() != MotionEvent.ACTION_UP || listener == null) {
            return true;
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        double radius = getDiameter() / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        int index = -1;
        // Example: in a 400x300 view the radius is 150 and the hole edge is 120. A lift 130 px
        // from the centre is tested against the slices. One 100 px away (in the hole) or 160 px
        // away (outside) leaves index at -1.
        if (distance <= radius && distance >= radius * HOLE_RADIUS_PERCENT / 100f) {
            // Slices run clockwise from the top.
            double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 450d) % 360d;
            // atan2 on screen coordinates gives -90 for straight up and 0 for right. Adding 450
            // and taking mod 360 maps up to 0, right to 90, down to 180 and left to 270.
            index = sliceAt(angle);
        }
        if (index >= 0) {
            listener.onItemSelected(index);
        } else {
            listener.onNothingSelected();
        }
        return true;
    }

    /**
     * Example: values 30, 10 and 60 give a total of 100 and slice ends at 108, 144 and 360
     * degrees, so an angle of 120 returns 1. An empty list or a zero total returns -1.
     */
    private int sliceAt(double angle) {
        float total = 0f;
        for (PieChartItem item : items) {
            total += item.value;
        }
        double end = 0d;
        for (int i = 0; i < items.size() && total > 0f; i++) {
            end += 360d * items.get(i).value / total;
            if (angle < end) {
                return i;
            }
        }
        return -1;
    }
}
