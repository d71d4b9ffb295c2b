package app.component;

import app.di.component.ActivityGraph;

/**
 * Activity code depends on ActivityGraph through this type; from() finds a screen's graph.
 */
public interface ActivityComponent extends ActivityGraph {

    /** The graph of a screen (the one DependencyFactory builds for it). */
    static ActivityComponent from(androidx.fragment.app.FragmentActivity activity) {
        return app.player.injection.DependencyFactory.getComponent(activity);
    }
}
