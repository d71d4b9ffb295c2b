package app.data.common.model;

/**
 * The unit a body length is entered in; the initial is the form the API uses.
 */
public enum LengthUnit {
    CM("cm"),
    INCH("inch");

    private final String initial;

    LengthUnit(String initial) {
        this.initial = initial;
    }

    public String getInitial() {
        return initial;
    }
}
