package app.component;

/**
 * Marks the generated constructor of ComponentImpl; never instantiated, callers pass null.
 */
public final class ComponentBuilder {

    private ComponentBuilder() {
    }
}
