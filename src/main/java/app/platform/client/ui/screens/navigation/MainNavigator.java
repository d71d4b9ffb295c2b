/*
 * Holds club features, a goals presenter, a navigator and two resource lookups as public fields;
 * it has no methods, so callers set and read them directly.
 */
package app.platform.client.ui.screens.navigation;

import app.navigation.Navigator;
import app.platform.common.structure.presentation.goals.overview.card.GoalsPresenter;
import app.platform.common.structure.presentation.resource.ResourceProvider;
import app.resources.ResourceRetriever;

public class MainNavigator {
    public Object clubFeatures;
    public GoalsPresenter goalsPresenter;
    public Navigator navigator;
    public ResourceProvider resourceProvider;
    public ResourceRetriever resourceRetriever;
}
