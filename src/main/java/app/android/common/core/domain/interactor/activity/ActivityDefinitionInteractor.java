/*
 * Holds an ActivityFormatter and an AppUtils in public fields; it declares no methods of its own.
 */
package app.android.common.core.domain.interactor.activity;

import app.android.common.core.domain.AppUtils;
import app.android.common.core.domain.model.activity.ActivityFormatter;

public class ActivityDefinitionInteractor {
    public ActivityFormatter activityFormatter;
    public AppUtils appUtils;
}
