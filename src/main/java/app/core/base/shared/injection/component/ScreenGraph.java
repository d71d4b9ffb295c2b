package app.core.base.shared.injection.component;

/**
 * The graph of one screen, as the Application's graph provider hands it out; screens cast it to
 * their activity component.
 */
public interface ScreenGraph {
}
