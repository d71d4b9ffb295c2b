package app.di.component;

/**
 * Marks the generated constructor of ScreenComponent; never instantiated, callers pass null.
 */
public final class ScreenComponentMarker {

    private ScreenComponentMarker() {
    }
}
