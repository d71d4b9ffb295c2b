/*
 * Writes a response parser and a mapper straight into an ActivityDefinitionRequester's fields;
 * each method is a plain assignment, so calling one again replaces the earlier value and a null
 * argument clears it.
 */
package app.platform.common.core.domain.api.activitydefinition.requester;

import app.activitydefinition.ActivityDefinitionMapper;
import app.activitydefinition.api.ActivityDefinitionRequester;
import app.platform.common.core.domain.api.activitydefinition.response.ActivityDefinitionResponseParser;

public final class ActivityDefinitionRequesterMembersInjector {
    public static void injectMApiResponseParser(ActivityDefinitionRequester instance, ActivityDefinitionResponseParser value) {
        instance.mApiResponseParser = value;
    }

    public static void injectMMapper(ActivityDefinitionRequester instance, ActivityDefinitionMapper value) {
        instance.mMapper = value;
    }
}
