package app.component2;

/**
 * Marks the generated constructor of ServiceModule; never instantiated, callers pass null.
 */
public final class ServiceModuleBuilder {

    private ServiceModuleBuilder() {
    }
}
