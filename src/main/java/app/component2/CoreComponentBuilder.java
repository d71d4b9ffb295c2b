package app.component2;

/**
 * Marks the generated constructor of CoreComponent; never instantiated, callers pass null.
 */
public final class CoreComponentBuilder {

    private CoreComponentBuilder() {
    }
}
