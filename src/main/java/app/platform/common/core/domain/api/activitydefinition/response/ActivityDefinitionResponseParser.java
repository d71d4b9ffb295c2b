/*
 * A class with no members; its instances fill the parser field of ActivityDefinitionRequester.
 */
package app.platform.common.core.domain.api.activitydefinition.response;

public class ActivityDefinitionResponseParser {
}
