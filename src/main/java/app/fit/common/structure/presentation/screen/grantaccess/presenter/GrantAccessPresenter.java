/*
 * Holds the model and an analytics tracker, both filled through InjectionHelper's overloads for
 * this type.
 */
package app.fit.common.structure.presentation.screen.grantaccess.presenter;

import app.analytics.AnalyticsTracker;
import app.fit.common.structure.presentation.screen.grantaccess.model.GrantAccessModel;

public class GrantAccessPresenter {
    public AnalyticsTracker analyticsTracker;
    public GrantAccessModel grantAccessModel;
}
