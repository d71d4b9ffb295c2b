package app.di.component;

/**
 * Marks the generated constructor of AppComponent; never instantiated, callers pass null.
 */
public final class AppComponentMarker {

    private AppComponentMarker() {
    }
}
