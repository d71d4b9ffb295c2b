/*
 * Holds the ActivityDefinitionDataMapper, whose store method writes definitions into table
 * activitydef.
 */
package app.platform.common.core.domain.data.activitydefinition.interactor;

import app.platform.common.core.domain.data.activitydefinition.ActivityDefinitionDataMapper;

public class ActivityDefinitionInteractor {
    public ActivityDefinitionDataMapper activityDefinitionDataMapper;
}
