package app.component2;

/**
 * Marks the generated constructor of ViewModule; never instantiated, callers pass null.
 */
public final class ViewModuleBuilder {

    private ViewModuleBuilder() {
    }
}
