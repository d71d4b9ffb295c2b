/*
 * Creates an ActivityDefinitionRequester with no arguments; its parser and mapper are set
 * afterwards through ActivityDefinitionRequesterMembersInjector.
 */
package app.platform.common.core.domain.api.activitydefinition.requester;

import app.activitydefinition.api.ActivityDefinitionRequester;

public final class ActivityDefinitionRequesterFactory {
    public static ActivityDefinitionRequester newInstance() {
        return new ActivityDefinitionRequester();
    }
}
