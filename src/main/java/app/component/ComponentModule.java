package app.component;

/**
 * Marks the generated constructor of AppComponentImpl; never instantiated, callers pass null.
 */
public final class ComponentModule {

    private ComponentModule() {
    }
}
