/*
 * Holds an ActivityFormatter in a public field and declares no methods.
 */
package app.android.common.core.domain.interactor.activity;

import app.android.common.core.domain.model.activity.ActivityFormatter;

public class ActivityInteractor {
    public ActivityFormatter activityFormatter;
}
