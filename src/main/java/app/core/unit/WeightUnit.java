package app.core.unit;

/**
 * The unit weights are shown and sent in; the initial is the form the API uses.
 */
public enum WeightUnit {
    KG("kg"),
    LBS("lbs");

    private final String initial;

    WeightUnit(String initial) {
        this.initial = initial;
    }

    public String getInitial() {
        return initial;
    }
}
