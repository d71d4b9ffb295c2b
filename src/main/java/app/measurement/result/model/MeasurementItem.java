/*
 * Holds one display row for a body metric. It carries the name, unit, formatted value text and
 * whether the metric was measured, all fixed at construction.
 */
package app.measurement.result.model;

public class MeasurementItem {
    public final String name;
    public final String unit;
    public final String value;

    public final boolean measured;

    public MeasurementItem(String metricName, String unit, String value, boolean measured) {
        name = metricName;
        this.unit = unit;
        this.value = value;
        this.measured = measured;
    }

    public boolean isMeasured() {
        return measured;
    }
}
