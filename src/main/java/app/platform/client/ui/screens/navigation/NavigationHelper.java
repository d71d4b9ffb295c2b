/*
 * Gathers club feature flags, an Android context and its module, the package's goals and main
 * navigators, a navigator and a resource provider as public fields, with no methods.
 */
package app.platform.client.ui.screens.navigation;

import android.content.Context;
import app.navigation.Navigator;
import app.di.module.ContextModule;
import app.platform.common.structure.presentation.resource.ResourceProvider;
import club.solbevex.ClubFeatureFlags;

public class NavigationHelper {
    public ClubFeatureFlags clubFeatureFlags;
    public Context context;
    public ContextModule contextModule;
    public GoalsNavigator goalsNavigator;
    public MainNavigator mainNavigator;
    public Navigator navigator;
    public ResourceProvider resourceProvider;
}
