package app.component;

import app.di.component.ActivityGraph;

/**
 * Adds no members; activity code depends on ActivityGraph through this type.
 */
public interface ActivityComponent extends ActivityGraph {
}
