/*
 * Binds one MeasurementItem to a list row made of a metric name view and a value view. bind first
 * colors the name through colorMetricMeasuredValue, then sets the name text. A measured item then
 * shows its formatted value in the primary text color, and an unmeasured one shows a dash. Colors
 * are read from resources on every call through getPrimaryColor and getDisabledColor, and views
 * are found by id on each bind rather than cached.
 */
package app.measurement.result.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.measurement.result.model.MeasurementItem;

import velrato.android.virtuagym.pro.exerk.R;

import kotlin.jvm.internal.Intrinsics;

public final class MeasurementViewHolder extends RecyclerView.ViewHolder {
    public final void bind(MeasurementItem measurementItem) {
        // Throws at once for a null item, before any view is touched.
        Intrinsics.checkParameterIsNotNull(measurementItem, "measurementItem");
        this.colorMetricMeasuredValue(measurementItem.isMeasured());
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView metricView = (TextView)itemView.findViewById(ViewIds.device_measurement_metric);
        Intrinsics.checkExpressionValueIsNotNull(metricView, "itemView.device_measurement_metric");
        metricView.setText((CharSequence)measurementItem.name);
        // Unmeasured metrics show a dash in the disabled color
        if (measurementItem.isMeasured()) {
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView valueView = (TextView)itemView.findViewById(ViewIds.device_measurement_metric_value);
            Intrinsics.checkExpressionValueIsNotNull(valueView, "itemView.device_measurement_metric_value");
            // unit is not shown here, so any unit must already be part of the formatted value
            // text.
            valueView.setText((CharSequence)measurementItem.value);
            View colorItemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(colorItemView, "itemView");
            // This finds the same value view again to set its color, so text and color always
            // change together.
            valueView = (TextView)colorItemView.findViewById(ViewIds.device_measurement_metric_value);
            valueView.setTextColor(this.getPrimaryColor());
        } else {
            View valueItemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(valueItemView, "itemView");
            TextView valueView = (TextView)valueItemView.findViewById(ViewIds.device_measurement_metric_value);
            Intrinsics.checkExpressionValueIsNotNull(valueView, "itemView.device_measurement_metric_value");
            valueView.setText((CharSequence)"-");
            itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView colorView = (TextView)itemView.findViewById(ViewIds.device_measurement_metric_value);
            // Both views get a color on every bind. A recycled row therefore never keeps the
            // previous item's color.
            colorView.setTextColor(this.getDisabledColor());
        }

    }

    /**
     * Only the name view is colored here. The value view is colored in bind.
     */
    private final void colorMetricMeasuredValue(boolean measured) {
        if (measured) {
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView metricView = (TextView)itemView.findViewById(ViewIds.device_measurement_metric);
            metricView.setTextColor(this.getPrimaryColor());
        } else {
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            TextView metricView = (TextView)itemView.findViewById(ViewIds.device_measurement_metric);
            metricView.setTextColor(this.getDisabledColor());
        }

    }

    public final int getPrimaryColor() {
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // fg_text_primary is used both for the measured name and for the measured value.
        return itemView.getResources().getColor(R.color.fg_text_primary);
    }

    public final int getDisabledColor() {
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        return itemView.getResources().getColor(R.color.fg_text_disabled);
    }

    public MeasurementViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
}
