package app.di.component;

/**
 * Marks the generated constructor of ServiceComponent; never instantiated, callers pass null.
 */
public final class ServiceComponentMarker {

    private ServiceComponentMarker() {
    }
}
