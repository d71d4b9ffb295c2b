package app.component;

/**
 * Marks the generated constructor of SessionComponentImpl; never instantiated, callers pass null.
 */
public final class ServiceModule {

    private ServiceModule() {
    }
}
