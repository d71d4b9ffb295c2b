package app.core.base.shared.injection.component;

/**
 * The graph of one view, as the Application's graph provider hands it out; views cast it to
 * their view component.
 */
public interface ViewGraph {
}
