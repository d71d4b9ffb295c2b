package app.model.activity;

import app.activity.db.Activity2;
import app.activitydefinition.ActivityDefinition;

/**
 * A stored activity together with the definition it was made from.
 */
public class ActivityInfo {

    public final Activity2 activity;
    public final ActivityDefinition definition;

    public ActivityInfo(Activity2 activity, ActivityDefinition definition) {
        this.activity = activity;
        this.definition = definition;
    }
}
