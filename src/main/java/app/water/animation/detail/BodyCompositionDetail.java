package app.water.animation.detail;

/**
 * One row under the body composition chart: the metric's name, its formatted value and the
 * colour of its slice.
 */
public class BodyCompositionDetail {
    public final String name;
    public final String value;
    public final int color;

    public BodyCompositionDetail(String name, String value, int color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }
}
