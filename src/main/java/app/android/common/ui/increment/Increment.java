package app.android.common.ui.increment;

/**
 * The step by which a value picker raises or lowers a value (0.1 kg, 1 cm, 500 steps, ...).
 */
public class Increment {

    public final float value;

    public Increment(float value) {
        this.value = value;
    }

    /** A step of the given size; a size of zero or less falls back to a step of one. */
    public static Increment getIncrementByValue(float value) {
        return value > 0f ? new Increment(value) : perOne();
    }

    public static Increment perOne() {
        return new Increment(1f);
    }
}
